/*
 * Lists the services as tappable cards and sends six of them to the same detail activities that
 * MainActivity's service tiles open, while the offer button leads to OfferActivity. Each listener
 * builds a fresh explicit Intent for its target class and starts it.
 */
package com.sollevan.sollevan

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout

class ServicesActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.statusBarColor = Color.WHITE
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        setContentView(R.layout.activity_services)

        val btnServicesOffer =
            findViewById<Button>(R.id.btnServicesOffer)

        // The offer button goes to the same quote form used from every other screen.
        btnServicesOffer.setOnClickListener {
            val intent =
                Intent(this, OfferActivity::class.java)
            startActivity(intent)
        }
        // These ids share names with views in activity_main, but each findViewById searches only
        // this activity's activity_services layout.
        val serviceWeb =
            findViewById<LinearLayout>(R.id.serviceWeb)

        val serviceSocial =
            findViewById<LinearLayout>(R.id.serviceSocial)

        val serviceMobile =
            findViewById<LinearLayout>(R.id.serviceMobile)

        val serviceEcommerce =
            findViewById<LinearLayout>(R.id.serviceEcommerce)

        val serviceSeo =
            findViewById<LinearLayout>(R.id.serviceSeo)

        val serviceMaps =
            findViewById<LinearLayout>(R.id.serviceMaps)

        val serviceCourier =
            findViewById<LinearLayout>(R.id.serviceCourier)

        val serviceCrm =
            findViewById<LinearLayout>(R.id.serviceCrm)

        val serviceHotel =
            findViewById<LinearLayout>(R.id.serviceHotel)

        // Mapping: web to WebDesignActivity, social to SocialMediaActivity, mobile to
        // MobileAppActivity, e-commerce to EcommerceActivity, SEO to SeoActivity and maps to
        // GoogleMapsActivity, the same pairs as in MainActivity.
        serviceWeb.setOnClickListener {
            val intent =
                Intent(this, WebDesignActivity::class.java)
            startActivity(intent)
        }

        serviceSocial.setOnClickListener {
            val intent =
                Intent(this, SocialMediaActivity::class.java)
            startActivity(intent)
        }

        serviceMobile.setOnClickListener {
            val intent =
                Intent(this, MobileAppActivity::class.java)
            startActivity(intent)
        }

        serviceEcommerce.setOnClickListener {
            val intent =
                Intent(this, EcommerceActivity::class.java)
            startActivity(intent)
        }

        serviceSeo.setOnClickListener {
            val intent =
                Intent(this, SeoActivity::class.java)
            startActivity(intent)
        }

        serviceMaps.setOnClickListener {
            val intent =
                Intent(this, GoogleMapsActivity::class.java)
            startActivity(intent)
        }

        serviceCourier.setOnClickListener {
        }

        serviceCrm.setOnClickListener {
        }

        serviceHotel.setOnClickListener {
        }
    }
}
