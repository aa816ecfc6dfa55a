/*
 * Shows the projects screen: three project cards answer a tap with a short toast naming the
 * project, and the offer button opens OfferActivity.
 */
package com.sollevan.sollevan

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.Toast

class ProjectsActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // White status bar with dark icons, the same as the other screens.
        window.statusBarColor =
            Color.WHITE

        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        setContentView(
            R.layout.activity_projects
        )

        val projectWeb =
            findViewById<LinearLayout>(
                R.id.projectWeb
            )

        val projectEcommerce =
            findViewById<LinearLayout>(
                R.id.projectEcommerce
            )

        val projectMobile =
            findViewById<LinearLayout>(
                R.id.projectMobile
            )

        val projectCourier =
            findViewById<LinearLayout>(
                R.id.projectCourier
            )

        val projectCrm =
            findViewById<LinearLayout>(
                R.id.projectCrm
            )

        val projectHotel =
            findViewById<LinearLayout>(
                R.id.projectHotel
            )

        val btnProjectsOffer =
            findViewById<Button>(
                R.id.btnProjectsOffer
            )

        projectCourier.setOnClickListener {
            // The text is passed as it stands, without the suffix that MainActivity's showMessage
            // adds.
            Toast.makeText(
                this,
                "Kurye Takip Projesi",
                Toast.LENGTH_SHORT
            ).show()
        }

        projectCrm.setOnClickListener {
            Toast.makeText(
                this,
                "CRM Projesi",
                Toast.LENGTH_SHORT
            ).show()
        }

        projectHotel.setOnClickListener {
            Toast.makeText(
                this,
                "Otel Yönetim Projesi",
                Toast.LENGTH_SHORT
            ).show()
        }

        // This leads to the same quote form as the offer buttons on the service screens, so a
        // quote can be asked for from here too.
        btnProjectsOffer.setOnClickListener {
            startActivity(
                Intent(
                    this,
                    OfferActivity::class.java
                )
            )
        }
    }
}
