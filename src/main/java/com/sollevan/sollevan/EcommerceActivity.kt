/*
 * Shows the e-commerce service screen under a white status bar, and its one offer button opens
 * OfferActivity so the user can ask for a quote.
 */
package com.sollevan.sollevan

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Button

class EcommerceActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A white status bar needs the light-status-bar flag so that its icons are drawn dark and
        // stay visible.
        window.statusBarColor = Color.WHITE
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        setContentView(R.layout.activity_ecommerce)

        val btnOffer = findViewById<Button>(R.id.btnEcommerceOffer)

        btnOffer.setOnClickListener {
            val intent = Intent(this, OfferActivity::class.java)
            startActivity(intent)
        }
    }
}
