/*
 * Shows the splash layout with a navy status bar, plays an opening sound, then hands off to
 * MainActivity after 7000 ms. If the player cannot be created or an exception is thrown, it hands
 * off at once. openMainActivity and onDestroy both cancel pending callbacks and release the
 * player, so no timer fires into a finished screen.
 */
package com.sollevan.sollevan

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper

class SplashActivity : Activity() {

    private var mediaPlayer: MediaPlayer? = null
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Set on the first call to openMainActivity; it stops the timer, null-player and catch paths
     * from starting MainActivity twice.
     */
    private var mainOpened = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.statusBarColor = Color.rgb(7, 24, 39)
        window.decorView.systemUiVisibility = 0

        setContentView(R.layout.activity_splash)

        playOpeningSound()
    }

    private fun playOpeningSound() {
        try {
            mediaPlayer = MediaPlayer.create(this, R.raw.kare_acilis)

            if (mediaPlayer == null) {
                openMainActivity()
                return
            }

            mediaPlayer?.start()

            handler.postDelayed({
                openMainActivity()
            }, 7000)

        } catch (e: Exception) {
            openMainActivity()
        }
    }

    private fun openMainActivity() {
        if (mainOpened) return
        mainOpened = true

        // Cancels the pending 7000 ms callback when the hand-off comes early, so it cannot run
        // later.
        handler.removeCallbacksAndMessages(null)
        releasePlayer()

        val intent = Intent(this, MainActivity::class.java)
        startActivity(intent)
        finish()
    }

    private fun releasePlayer() {
        try {
            // stop is called only while the player is playing. Each step has its own catch, so a
            // failing stop still lets release run and the field still gets cleared.
            if (mediaPlayer?.isPlaying == true) {
                mediaPlayer?.stop()
            }
        } catch (_: Exception) {
        }

        try {
            mediaPlayer?.release()
        } catch (_: Exception) {
        }

        mediaPlayer = null
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        releasePlayer()
        super.onDestroy()
    }
}
