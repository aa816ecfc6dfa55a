/*
 * Wires the contact layout's buttons to outside apps through implicit intents, plus a logo tap
 * that returns to MainActivity. The phone, WhatsApp and website buttons all go through openUrl.
 * Email uses its own SENDTO intent. Any failure to start an app ends in a short toast instead of a
 * crash.
 */
package com.sollevan.sollevan.ui.theme

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.Toast
import com.sollevan.sollevan.MainActivity
import com.sollevan.sollevan.R

/**
 * İletişim Aktivitesi
 * - Arama, WhatsApp, Web ve Mail butonları.
 * - Logoya basılınca MainActivity açılır.
 */
class ContactActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = Color.WHITE
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        setContentView(R.layout.activity_contact)

        val btnPhone = findViewById<Button>(R.id.btnPhone)
        val btnWhatsApp = findViewById<Button>(R.id.btnWhatsApp)
        val btnWebsite = findViewById<Button>(R.id.btnWebsite)
        val btnEmail = findViewById<Button>(R.id.btnEmail)
        val imgContactLogo = findViewById<ImageView>(R.id.imgContactLogo)

        btnPhone.setOnClickListener {
            openUrl("tel:05550000000")
        }

        btnWhatsApp.setOnClickListener {
            openUrl("https://wa.me/905550000000")
        }

        btnWebsite.setOnClickListener {
            openUrl("https://www.demosoft.example")
        }

        // SENDTO with a mailto URI targets only apps that handle email. The catch covers the case
        // where no such app is installed.
        btnEmail.setOnClickListener {
            try {
                val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:info@demosoft.example"))
                startActivity(intent)
            } catch (e: Exception) {
                Toast.makeText(this, "E-posta uygulaması bulunamadı.", Toast.LENGTH_SHORT).show()
            }
        }

        imgContactLogo.setOnClickListener {
            val intent = Intent(this, MainActivity::class.java)
            // CLEAR_TOP removes any screens above an existing MainActivity in the task. SINGLE_TOP
            // hands the intent to that instance rather than creating a new one, and finish then
            // closes this screen.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            startActivity(intent)
            finish()
        }
    }

    /**
     * Wraps ACTION_VIEW for any URI scheme. Any exception, such as no app handling the URI, shows
     * a generic toast.
     */
    private fun openUrl(url: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(intent)
        } catch (e: Exception) {
            Toast.makeText(this, "İşlem gerçekleştirilemedi.", Toast.LENGTH_SHORT).show()
        }
    }
}
