/*
 * Collects a quote request through text fields and a spinner of service names, and checks them
 * when the send button is tapped. The click handler trims every field, then validates in a fixed
 * order (name, phone, email, service, description) and stops at the first failure. A failed text
 * field gets an error mark and focus, and a failed spinner check shows a toast instead. Only when
 * every check passes does it show a long confirmation toast.
 */
package com.sollevan.sollevan

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.Toast

class OfferActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.statusBarColor =
            Color.WHITE

        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        setContentView(R.layout.activity_offer)

        val edtName = findViewById<EditText>(R.id.edtName)
        val edtPhone = findViewById<EditText>(R.id.edtPhone)
        val edtEmail = findViewById<EditText>(R.id.edtEmail)
        val edtCompany = findViewById<EditText>(R.id.edtCompany)
        val edtDescription =
            findViewById<EditText>(R.id.edtDescription)

        val spinnerService =
            findViewById<Spinner>(R.id.spinnerService)

        val btnSendOffer =
            findViewById<Button>(R.id.btnSendOffer)

        // Index 0 is a prompt, not a service; the click handler spots it by comparing the selected
        // text with this exact string, so the two must be edited together.
        val services = arrayOf(
            "Hizmet seçiniz",
            "Web Tasarım",
            "E-Ticaret",
            "Mobil Uygulama",
            "SEO",
            "Sosyal Medya Yönetimi",
            "Google Harita Kaydı",
            "Özel Yazılım",
            "Kurye Takip Sistemi",
            "CRM",
            "Otel Yönetim Yazılımı"
        )

        // simple_spinner_item draws the closed spinner, while the dropdown layout set below draws
        // the open list.
        val adapter = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_item,
            services
        )

        adapter.setDropDownViewResource(
            android.R.layout.simple_spinner_dropdown_item
        )

        spinnerService.adapter = adapter

        btnSendOffer.setOnClickListener {
            // Trimming makes input of only spaces count as empty: "   " becomes "" and fails the
            // check below.
            val name =
                edtName.text.toString().trim()

            val phone =
                edtPhone.text.toString().trim()

            val email =
                edtEmail.text.toString().trim()

            val company =
                edtCompany.text.toString().trim()

            val description =
                edtDescription.text.toString().trim()

            // selectedItem is the adapter entry at the current position; before the user picks
            // anything the spinner sits on index 0, the prompt.
            val selectedService =
                spinnerService.selectedItem.toString()

            // Example: with both name and email empty, only the name is flagged here; the email
            // error appears only after the name is filled in and the button is tapped again.
            if (name.isEmpty()) {
                edtName.error =
                    "Ad Soyad gerekli"
                edtName.requestFocus()
                return@setOnClickListener
            }

            if (phone.isEmpty()) {
                edtPhone.error =
                    "Telefon numarası gerekli"
                edtPhone.requestFocus()
                return@setOnClickListener
            }

            // Only emptiness is checked, so any non-blank text passes as phone or email.
            if (email.isEmpty()) {
                edtEmail.error =
                    "E-posta gerekli"
                edtEmail.requestFocus()
                return@setOnClickListener
            }

            // The first entry is the placeholder prompt
            if (
                selectedService ==
                "Hizmet seçiniz"
            ) {
                Toast.makeText(
                    this,
                    "Lütfen bir hizmet seçiniz.",
                    Toast.LENGTH_SHORT
                ).show()

                return@setOnClickListener
            }

            // Description is checked after the spinner, so a missing service is reported before a
            // missing description.
            if (description.isEmpty()) {
                edtDescription.error =
                    "Projeniz hakkında bilgi yazın"
                edtDescription.requestFocus()
                return@setOnClickListener
            }

            // Reached only when all five checks pass; the company field is never required.
            Toast.makeText(
                this,
                "Teklif talebiniz alındı.",
                Toast.LENGTH_LONG
            ).show()
        }
    }
}
