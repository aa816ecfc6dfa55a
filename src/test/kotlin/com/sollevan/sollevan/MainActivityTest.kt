/*
 * Home screen tests, plus helpers that ScreensTest uses as well. clickOpens and assertCardsToast
 * are top-level extensions on Activity. serviceTiles maps each tile to the screen that both home
 * and the services screen must open. The tests cover the home sound and slider lifecycle,
 * navigation from the offer button, tiles and bottom bar, and the project cards' toasts.
 */
package com.sollevan.sollevan

import android.app.Activity
import android.media.MediaPlayer
import android.os.Looper
import android.view.View
import android.widget.ViewFlipper
import com.sollevan.sollevan.ui.theme.ContactActivity
import com.sollevan.sollevan.ui.theme.LoginActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource

/** Clicks the view and returns the class name of the screen it started, or null. */
fun Activity.clickOpens(id: Int): String? {
    // performClick runs the listener at once. Reading nextStartedActivity removes that intent, so
    // the next call sees only intents started later, and a click that starts nothing yields null.
    findViewById<View>(id).performClick()
    return shadowOf(this).nextStartedActivity?.component?.className
}

/** Clicks each card: it opens no screen and shows its toast. */
fun Activity.assertCardsToast(toasts: Map<Int, String>) = toasts.forEach { (card, toast) ->
    assertNull(clickOpens(card))
    // The latest toast is read, so a card that shows no toast fails here as long as its text
    // differs from the previous card's.
    assertEquals(toast, ShadowToast.getTextOfLatestToast())
}

/** The six service tiles that home and the services screen share, with the screen each opens. */
val serviceTiles = mapOf(
    R.id.serviceWeb to WebDesignActivity::class.java,
    R.id.serviceSocial to SocialMediaActivity::class.java,
    R.id.serviceMobile to MobileAppActivity::class.java,
    R.id.serviceEcommerce to EcommerceActivity::class.java,
    R.id.serviceSeo to SeoActivity::class.java,
    R.id.serviceMaps to GoogleMapsActivity::class.java
)

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun playsSoundAndFlipsSliderUntilDestroyed() {
        // A 10 s sound lets the player prepare and keeps it playing through the checks below.
        ShadowMediaPlayer.addMediaInfo(
            DataSource.toDataSource("android.resource://${RuntimeEnvironment.getApplication().packageName}/${R.raw.ana_sayfa_sesi}"),
            ShadowMediaPlayer.MediaInfo(10000, 0)
        )
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Reads the private mediaPlayer field by reflection, so the test breaks if that field is
        // renamed or changes type.
        val player = MainActivity::class.java.getDeclaredField("mediaPlayer")
            .apply { isAccessible = true }.get(controller.get()) as MediaPlayer
        assertTrue(player.isPlaying)

        val slider = controller.get().findViewById<ViewFlipper>(R.id.mainSlider)
        assertEquals(0, slider.displayedChild)
        // After 3500 ms exactly one flip has happened (child 0 to 1). That puts the flip interval
        // above 1750 ms and at most 3500 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500))
        assertEquals(1, slider.displayedChild)

        // After destroy, flipping must have stopped and the player must be released (END). Another
        // 7000 ms leaving the slider on child 1 shows that no flip is still pending.
        controller.pause().stop().destroy()
        assertFalse(slider.isFlipping)
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).state)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(7000))
        assertEquals(1, slider.displayedChild)
    }

    @Test
    fun offerServicesAndBottomBarOpenTheirScreens() {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        assertEquals(OfferActivity::class.java.name, home.clickOpens(R.id.btnOffer))
        serviceTiles.forEach { (tile, screen) -> assertEquals(screen.name, home.clickOpens(tile)) }
        // The home item starts nothing while home is already showing.
        assertNull(home.clickOpens(R.id.navHome))
        assertEquals(ServicesActivity::class.java.name, home.clickOpens(R.id.navServices))
        assertEquals(ProjectsActivity::class.java.name, home.clickOpens(R.id.navProjects))
        assertEquals(LoginActivity::class.java.name, home.clickOpens(R.id.navlogin))
        assertEquals(ContactActivity::class.java.name, home.clickOpens(R.id.navContact))
    }

    @Test
    fun projectCardsToastTheirTitles() {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        home.assertCardsToast(mapOf(
            R.id.cardKareSmart to "Kurye Takip Sistemleri seçildi",
            R.id.cardApartman to "Apartman Yönetim Sistemi seçildi",
            R.id.cardCrm to "CRM Çözümleri seçildi",
            R.id.cardHotel to "Otel Yönetim Yazılımları seçildi"
        ))
    }
}
