/*
 * Shows the mobile-app service screen, and its offer button starts OfferActivity through an
 * explicit Intent.
 */
package com.sollevan.sollevan

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Button

class MobileAppActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Same status bar setup as every screen in the app: a white background with dark icons
        // from the light-status-bar flag.
        window.statusBarColor = Color.WHITE
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        setContentView(R.layout.activity_mobile_app)

        val btnOffer = findViewById<Button>(R.id.btnMobileAppOffer)

        btnOffer.setOnClickListener {
            val intent = Intent(this, OfferActivity::class.java)
            startActivity(intent)
        }
    }
}
