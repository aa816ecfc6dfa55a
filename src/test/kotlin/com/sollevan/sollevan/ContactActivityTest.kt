/*
 * Robolectric tests for the contact screen. Each contact button must start an outside intent with
 * a fixed action and URI. When no app can take the intent, the screen must show a toast instead.
 * The logo must bring home back to the top and close the screen. Each test builds a fresh activity
 * with setup(), clicks a view and reads what was started from the activity's shadow.
 */
package com.sollevan.sollevan

import android.content.Intent
import com.sollevan.sollevan.ui.theme.ContactActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ContactActivityTest {

    @Test
    fun buttonsSendTheirIntents() {
        val contact = Robolectric.buildActivity(ContactActivity::class.java).setup().get()
        // Each button id maps to an (action, data) pair, so a single assertEquals checks both
        // halves of the started intent.
        mapOf(
            R.id.btnPhone to (Intent.ACTION_VIEW to "tel:05550000000"),
            R.id.btnWhatsApp to (Intent.ACTION_VIEW to "https://wa.me/905550000000"),
            R.id.btnWebsite to (Intent.ACTION_VIEW to "https://www.demosoft.example"),
            R.id.btnEmail to (Intent.ACTION_SENDTO to "mailto:info@demosoft.example")
        ).forEach { (button, expected) ->
            contact.findViewById<android.view.View>(button).performClick()
            // nextStartedActivity removes the oldest started intent from the queue, so reading it
            // right after each click keeps every intent matched to its button.
            val intent = shadowOf(contact).nextStartedActivity
            assertEquals(expected, intent.action to intent.dataString)
        }
    }

    @Test
    fun toastsWhenNoAppTakesTheIntent() {
        // With checkActivities(true), Robolectric throws ActivityNotFoundException for an intent
        // that no activity resolves. The screen must catch it and toast. The phone button gets the
        // generic message, while email has its own.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        val contact = Robolectric.buildActivity(ContactActivity::class.java).setup().get()

        assertNull(contact.clickOpens(R.id.btnPhone))
        assertEquals("İşlem gerçekleştirilemedi.", ShadowToast.getTextOfLatestToast())
        assertNull(contact.clickOpens(R.id.btnEmail))
        assertEquals("E-posta uygulaması bulunamadı.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun logoReturnsToHomeAndFinishes() {
        val contact = Robolectric.buildActivity(ContactActivity::class.java).setup().get()
        contact.findViewById<android.view.View>(R.id.imgContactLogo).performClick()

        val intent = shadowOf(contact).nextStartedActivity
        assertEquals(MainActivity::class.java.name, intent.component?.className)
        // The flags must be exactly these two; any extra flag on the intent fails the comparison.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP, intent.flags)
        assertTrue(contact.isFinishing)
    }
}
