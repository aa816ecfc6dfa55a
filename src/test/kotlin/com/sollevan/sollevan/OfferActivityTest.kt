/*
 * Checks the offer form's validation order by filling one more field after each failed send.
 * sendExpecting clears every error, clicks send, and asserts that only the expected field has an
 * error and holds focus. A null argument means no field may have an error.
 */
package com.sollevan.sollevan

import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class OfferActivityTest {

    @Test
    fun checksFieldsInOrderUntilTheRequestIsSent() {
        val offer = Robolectric.buildActivity(OfferActivity::class.java).setup().get()
        val fields = listOf(R.id.edtName, R.id.edtPhone, R.id.edtEmail, R.id.edtDescription)
            .map { offer.findViewById<EditText>(it) }
        val (name, phone, email, description) = fields
        val spinner = offer.findViewById<Spinner>(R.id.spinnerService)
        val send = offer.findViewById<Button>(R.id.btnSendOffer)
        // The spinner has 11 entries. Position 0, the initial selection, counts as no service
        // chosen: sending then gives a toast, and setSelection(1) passes.
        assertEquals(11, spinner.adapter.count)

        fun sendExpecting(failed: EditText?) {
            fields.forEach { it.error = null }
            send.performClick()
            fields.forEach { field ->
                if (field === failed) {
                    assertTrue(field.error.isNotEmpty())
                    assertTrue(field.isFocused)
                } else {
                    assertNull(field.error)
                }
            }
        }

        sendExpecting(name)
        // A whitespace-only name is rejected just like an empty one.
        name.setText("   ")
        sendExpecting(name)
        name.setText("Ayşe Yılmaz")
        sendExpecting(phone)
        phone.setText("05551112233")
        sendExpecting(email)
        email.setText("ayse@ornek.example")
        // With name, phone and email valid, the service is checked next, by toast, and the
        // description only after that.
        sendExpecting(null)
        assertEquals("Lütfen bir hizmet seçiniz.", ShadowToast.getTextOfLatestToast())
        spinner.setSelection(1)
        sendExpecting(description)
        description.setText("Kurumsal web sitesi")
        sendExpecting(null)
        assertEquals("Teklif talebiniz alındı.", ShadowToast.getTextOfLatestToast())
    }
}
