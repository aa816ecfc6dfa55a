/*
 * Tests the splash timing. With a 1 s sound registered, nothing opens by 6900 ms and home opens by
 * 7100 ms. At that point the splash is finishing and its player is released, and 10 more seconds
 * start nothing else. Without a registered sound, the player cannot prepare and home opens during
 * setup.
 */
package com.sollevan.sollevan

import android.media.MediaPlayer
import android.os.Looper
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
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    @Test
    fun opensMainOnceAfterSevenSecondsOfSound() {
        // The sound lasts 1000 ms, yet home still waits for the 7 s mark rather than opening when
        // the sound ends.
        ShadowMediaPlayer.addMediaInfo(
            DataSource.toDataSource("android.resource://${RuntimeEnvironment.getApplication().packageName}/${R.raw.kare_acilis}"),
            ShadowMediaPlayer.MediaInfo(1000, 0)
        )
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val player = SplashActivity::class.java.getDeclaredField("mediaPlayer")
            .apply { isAccessible = true }.get(splash) as MediaPlayer
        assertTrue(player.isPlaying)
        val looper = shadowOf(Looper.getMainLooper())

        // 6900 ms and then another 200 ms (7100 ms in total) bracket the 7000 ms switch.
        looper.idleFor(Duration.ofMillis(6900))
        assertNull(shadowOf(splash).nextStartedActivity)
        assertFalse(splash.isFinishing)

        looper.idleFor(Duration.ofMillis(200))
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
        assertTrue(splash.isFinishing)
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).state)

        // Another 10 s with no new intent shows that home is started only once.
        looper.idleFor(Duration.ofSeconds(10))
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun opensMainAtOnceWhenTheSoundCannotBePrepared() {
        // No media info is registered here, so preparing the splash sound fails.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
        assertTrue(splash.isFinishing)
        assertNull(shadowOf(splash).nextStartedActivity)
    }
}
