/*
 * Shows the SEO service screen with a single offer button that takes the user to OfferActivity.
 */
package com.sollevan.sollevan

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Button

class SeoActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The light-status-bar flag keeps the status icons dark against the white bar set above.
        window.statusBarColor = Color.WHITE
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        setContentView(R.layout.activity_seo)

        val btnOffer = findViewById<Button>(R.id.btnSeoOffer)

        btnOffer.setOnClickListener {
            val intent = Intent(this, OfferActivity::class.java)
            startActivity(intent)
        }
    }
}
