/*
 * Shows the web design page under a white status bar with dark icons. Its offer button starts
 * OfferActivity without finishing this screen, so going back returns here.
 */
package com.sollevan.sollevan

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Button

class WebDesignActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = Color.WHITE
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        setContentView(R.layout.activity_web_design)

        val btnOffer = findViewById<Button>(R.id.btnWebDesignOffer)
        btnOffer.setOnClickListener {
            val intent = Intent(this, OfferActivity::class.java)
            startActivity(intent)
        }
    }
}
