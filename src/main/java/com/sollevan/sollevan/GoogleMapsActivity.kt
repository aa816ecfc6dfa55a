/*
 * Shows the map-listing service screen, and its offer button opens OfferActivity, the same quote
 * form that every other service screen leads to.
 */
package com.sollevan.sollevan

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Button

class GoogleMapsActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The status bar colour and the light-status-bar flag go together: without the flag, white
        // icons would vanish on the white bar.
        window.statusBarColor = Color.WHITE
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        setContentView(R.layout.activity_google_maps)

        val btnOffer = findViewById<Button>(R.id.btnMapsOffer)

        btnOffer.setOnClickListener {
            val intent = Intent(this, OfferActivity::class.java)
            startActivity(intent)
        }
    }
}
