/*
 * Runs the home screen: on creation it plays a sound once, starts an auto-advancing ViewFlipper
 * slider, and wires the service tiles, project cards and bottom navigation to other activities or
 * to short toasts. The MediaPlayer and the slider are kept in nullable fields so that
 * playMainSound, releaseMainSound and onDestroy can share them. releaseMainSound is the one place
 * that frees the player and resets the field to null, and completion, error, a caught exception
 * and onDestroy each go through it.
 */
package com.sollevan.sollevan

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.Toast
import android.widget.ViewFlipper

import com.sollevan.sollevan.ui.theme.ContactActivity
import com.sollevan.sollevan.ui.theme.LoginActivity

class MainActivity : Activity() {
    /**
     * Kept so that onDestroy can stop flipping; it is null before onCreate and after onDestroy.
     */
    private var mainSlider: ViewFlipper? = null
    /**
     * Non-null only while a sound is loaded or playing; releaseMainSound sets it back to null.
     */
    private var mediaPlayer: MediaPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.statusBarColor = Color.WHITE

        setContentView(R.layout.activity_main)

        // Playback starts before the views are looked up, so the sound overlaps the rest of setup;
        // failures are caught inside playMainSound and do not stop onCreate.
        playMainSound()

        mainSlider = findViewById(R.id.mainSlider)
        mainSlider?.apply {
            // The interval is in milliseconds: each slide stays 3.5 seconds before the next one.
            flipInterval = 3500
            startFlipping()
        }

        // With an explicit type argument findViewById yields a platform type, so a missing id in
        // activity_main fails with a NullPointerException at the setOnClickListener call rather
        // than here.
        val btnOffer = findViewById<Button>(R.id.btnOffer)

        val serviceWeb = findViewById<LinearLayout>(R.id.serviceWeb)
        val serviceSocial = findViewById<LinearLayout>(R.id.serviceSocial)
        val serviceMobile = findViewById<LinearLayout>(R.id.serviceMobile)
        val serviceEcommerce = findViewById<LinearLayout>(R.id.serviceEcommerce)
        val serviceSeo = findViewById<LinearLayout>(R.id.serviceSeo)
        val serviceMaps = findViewById<LinearLayout>(R.id.serviceMaps)

        val cardKareSmart = findViewById<LinearLayout>(R.id.cardKareSmart)
        val cardApartman = findViewById<LinearLayout>(R.id.cardApartman)
        val cardCrm = findViewById<LinearLayout>(R.id.cardCrm)
        val cardHotel = findViewById<LinearLayout>(R.id.cardHotel)

        val navHome = findViewById<LinearLayout>(R.id.navHome)
        val navServices = findViewById<LinearLayout>(R.id.navServices)
        val navProjects = findViewById<LinearLayout>(R.id.navProjects)
        val navLogin = findViewById<LinearLayout>(R.id.navlogin)
        val navContact = findViewById<LinearLayout>(R.id.navContact)

        btnOffer.setOnClickListener {
            startActivity(Intent(this, OfferActivity::class.java))
        }

        serviceWeb.setOnClickListener {
            startActivity(Intent(this, WebDesignActivity::class.java))
        }

        serviceSocial.setOnClickListener {
            startActivity(Intent(this, SocialMediaActivity::class.java))
        }

        serviceMobile.setOnClickListener {
            startActivity(Intent(this, MobileAppActivity::class.java))
        }

        serviceEcommerce.setOnClickListener {
            startActivity(Intent(this, EcommerceActivity::class.java))
        }

        serviceSeo.setOnClickListener {
            startActivity(Intent(this, SeoActivity::class.java))
        }

        serviceMaps.setOnClickListener {
            startActivity(Intent(this, GoogleMapsActivity::class.java))
        }

        // Project cards open no screen; they only show a toast built by showMessage.
        cardKareSmart.setOnClickListener {
            showMessage("Kurye Takip Sistemleri")
        }

        cardApartman.setOnClickListener {
            showMessage("Apartman Yönetim Sistemi")
        }

        cardCrm.setOnClickListener {
            showMessage("CRM Çözümleri")
        }

        cardHotel.setOnClickListener {
            showMessage("Otel Yönetim Yazılımları")
        }

        // Already on the home screen
        navHome.setOnClickListener {
        }

        // LoginActivity and ContactActivity come from the ui.theme package, while the other
        // targets live in this package.
        navServices.setOnClickListener {
            startActivity(Intent(this, ServicesActivity::class.java))
        }
        navProjects.setOnClickListener {
            startActivity(Intent(this, ProjectsActivity::class.java))
        }
        navLogin.setOnClickListener {
            startActivity(Intent(this, LoginActivity::class.java))
        }
        navContact.setOnClickListener {
             startActivity(Intent(this, ContactActivity::class.java))
        }
    }

    /**
     * Plays the bundled sound once and first frees any earlier player, so a second call never
     * leaves two players alive. MediaPlayer.create returns null when the resource cannot be
     * prepared; in that case the safe calls below do nothing and no sound plays.
     */
    private fun playMainSound() {
        try {
            releaseMainSound()

            mediaPlayer = MediaPlayer.create(this, R.raw.ana_sayfa_sesi)

            mediaPlayer?.setOnCompletionListener {
                releaseMainSound()
            }

            // Returning true marks the error as handled, so the player does not also call the
            // completion listener after it has already been released.
            mediaPlayer?.setOnErrorListener { _, _, _ ->
                releaseMainSound()
                true
            }

            mediaPlayer?.start()
        } catch (e: Exception) {
            releaseMainSound()
        }
    }

    /**
     * Safe to repeat: with a null field it only assigns null again, so completion, error, catch
     * and onDestroy can all call it in any order.
     */
    private fun releaseMainSound() {
        try {
            // Any exception from release is ignored, so the field below is still cleared.
            mediaPlayer?.release()
        } catch (e: Exception) {
        }
        mediaPlayer = null
    }

    private fun showMessage(message: String) {
        // The toast text is the message plus a fixed suffix, for example "CRM Çözümleri" becomes
        // "CRM Çözümleri seçildi".
        Toast.makeText(this, "$message seçildi", Toast.LENGTH_SHORT).show()
    }

    /**
     * The slider and player are stopped before super.onDestroy so that neither keeps running once
     * the activity goes away.
     */
    override fun onDestroy() {
        mainSlider?.stopFlipping()
        mainSlider = null
        releaseMainSound()
        super.onDestroy()
    }
}
