/*
 * Builds the login screen entirely in code, with no layout file. A scroll view wraps a vertical
 * column holding a logo tile, title, subtitle, a white card with the email and password fields,
 * and a footer. createLoginPage assigns the two lateinit inputs before any click listener can run,
 * and the toggle and login button read them later. The login button only validates input locally,
 * in a fixed order. When every check passes, it shows a toast instead of signing in. All sizes go
 * through dp and all backgrounds through rounded.
 */
package com.sollevan.sollevan.ui.theme

import android.app.Activity
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.InputType
import android.util.Patterns
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

/**
 * Giriş sayfası.
 * - Lacivert ve altın vurgulu giriş ekranı.
 */
class LoginActivity : Activity() {

    /**
     * Assigned inside createLoginPage; reading either field before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var emailInput: EditText
    private lateinit var passwordInput: EditText

    /**
     * Starts false to match the masked input type set on the password field. Each toggle tap flips
     * it, and the input type and toggle label follow it.
     */
    private var passwordVisible = false

    private val navy = Color.rgb(7, 24, 39)
    private val gold = Color.rgb(201, 162, 39)
    private val backgroundColor = Color.rgb(245, 247, 250)
    private val textColor = Color.rgb(35, 45, 55)
    private val hintColor = Color.rgb(135, 145, 155)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.statusBarColor = navy
        window.navigationBarColor = backgroundColor
        // Only the light navigation bar flag is set. The navigation bar therefore draws dark icons
        // on the light background, while the status bar keeps light icons on navy.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR

        createLoginPage()
    }

    private fun createLoginPage() {
        val scroll = ScrollView(this)
        // Fill viewport stretches the column to the visible height when its content is shorter
        // than the screen.
        scroll.isFillViewport = true
        scroll.setBackgroundColor(backgroundColor)
        scroll.isVerticalScrollBarEnabled = false

        val root = LinearLayout(this)
        root.orientation = LinearLayout.VERTICAL
        root.gravity = Gravity.CENTER_HORIZONTAL
        root.setPadding(dp(26), dp(35), dp(26), dp(25))
        // The display height in pixels makes the column at least one screen tall; taller content
        // still scrolls.
        root.minimumHeight = resources.displayMetrics.heightPixels

        val logoBox = LinearLayout(this)
        logoBox.orientation = LinearLayout.VERTICAL
        logoBox.gravity = Gravity.CENTER
        logoBox.background = rounded(navy, 24)
        logoBox.elevation = dp(8).toFloat()
        logoBox.layoutParams = LinearLayout.LayoutParams(dp(105), dp(105))

        val logoText = TextView(this)
        logoText.text = "K"
        logoText.textSize = 58f
        logoText.setTextColor(gold)
        logoText.gravity = Gravity.CENTER
        logoText.typeface = Typeface.create("sans-serif-black", Typeface.BOLD)
        logoBox.addView(logoText)
        root.addView(logoBox)

        val title = TextView(this)
        title.text = "Demo Soft"
        title.textSize = 28f
        title.setTextColor(navy)
        title.gravity = Gravity.CENTER
        title.typeface = Typeface.create("sans-serif", Typeface.BOLD)
        root.addView(title, LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply { topMargin = dp(22) })

        val subtitle = TextView(this)
        subtitle.text = "Hesabınıza giriş yapın"
        subtitle.textSize = 15f
        subtitle.setTextColor(hintColor)
        subtitle.gravity = Gravity.CENTER
        root.addView(subtitle, LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply { topMargin = dp(7) })

        val card = LinearLayout(this)
        card.orientation = LinearLayout.VERTICAL
        card.setPadding(dp(22), dp(25), dp(22), dp(25))
        card.background = rounded(Color.WHITE, 22)
        card.elevation = dp(4).toFloat()
        root.addView(card, LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply { topMargin = dp(32) })

        card.addView(label("E-posta adresi"))
        emailInput = EditText(this)
        emailInput.hint = "ornek@mail.com"
        emailInput.textSize = 15f
        emailInput.setTextColor(textColor)
        emailInput.setHintTextColor(hintColor)
        // The email variation asks for an email keyboard. Without the multi-line flag, the field
        // stays single-line.
        emailInput.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        emailInput.maxLines = 1
        emailInput.background = rounded(backgroundColor, 12)
        emailInput.setPadding(dp(15), 0, dp(15), 0)
        card.addView(emailInput, LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            dp(55)
        ).apply { topMargin = dp(9) })

        val passwordHeader = LinearLayout(this)
        passwordHeader.orientation = LinearLayout.HORIZONTAL
        passwordHeader.gravity = Gravity.CENTER_VERTICAL
        // Zero width with weight 1 lets the caption take all the room the toggle text leaves over.
        passwordHeader.addView(label("Şifre"), LinearLayout.LayoutParams(0, dp(35), 1f))

        val showPassword = TextView(this)
        showPassword.text = "Göster"
        showPassword.textSize = 13f
        showPassword.setTextColor(gold)
        showPassword.gravity = Gravity.CENTER
        showPassword.setTypeface(null, Typeface.BOLD)
        showPassword.setPadding(dp(8), 0, dp(4), 0)
        // Example: the first tap sets passwordVisible to true, shows the password in plain text
        // and relabels the toggle. A second tap restores the masked type. After each switch, the
        // cursor is put back at the end of the text.
        showPassword.setOnClickListener {
            passwordVisible = !passwordVisible
            passwordInput.inputType = if (passwordVisible) {
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            } else {
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
            showPassword.text = if (passwordVisible) "Gizle" else "Göster"
            passwordInput.setSelection(passwordInput.text.length)
        }
        passwordHeader.addView(showPassword)
        card.addView(passwordHeader, LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            dp(35)
        ).apply { topMargin = dp(17) })

        passwordInput = EditText(this)
        passwordInput.hint = "Şifrenizi girin"
        passwordInput.textSize = 15f
        passwordInput.setTextColor(textColor)
        passwordInput.setHintTextColor(hintColor)
        passwordInput.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        passwordInput.maxLines = 1
        passwordInput.background = rounded(backgroundColor, 12)
        passwordInput.setPadding(dp(15), 0, dp(15), 0)
        card.addView(passwordInput, LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            dp(55)
        ).apply { topMargin = dp(9) })

        val forgot = TextView(this)
        forgot.text = "Şifremi Unuttum?"
        forgot.textSize = 13f
        forgot.setTextColor(navy)
        forgot.gravity = Gravity.END
        forgot.setPadding(0, dp(15), 0, dp(5))
        forgot.setTypeface(null, Typeface.BOLD)
        // Only shows a long toast; no reset flow starts.
        forgot.setOnClickListener {
            Toast.makeText(this, "Şifre sıfırlama için yöneticinizle iletişime geçin.", Toast.LENGTH_LONG).show()
        }
        card.addView(forgot)

        val loginButton = Button(this)
        loginButton.text = "GİRİŞ YAP"
        loginButton.textSize = 15f
        loginButton.setTextColor(Color.WHITE)
        loginButton.isAllCaps = false
        loginButton.typeface = Typeface.DEFAULT_BOLD
        loginButton.background = rounded(navy, 13)
        loginButton.elevation = dp(3).toFloat()
        // Checks run in order and stop at the first failure: empty email, then the
        // Patterns.EMAIL_ADDRESS format, then empty password. Each failure sets an error on that
        // field and focuses it. The email is trimmed but the password is not. Example: an email
        // field holding only spaces trims to empty and gets the first error, while a password of
        // only spaces passes.
        loginButton.setOnClickListener {
            val email = emailInput.text.toString().trim()
            val password = passwordInput.text.toString()

            when {
                email.isEmpty() -> {
                    emailInput.error = "E-posta adresinizi girin"
                    emailInput.requestFocus()
                }
                !Patterns.EMAIL_ADDRESS.matcher(email).matches() -> {
                    emailInput.error = "Geçerli bir e-posta girin"
                    emailInput.requestFocus()
                }
                password.isEmpty() -> {
                    passwordInput.error = "Şifrenizi girin"
                    passwordInput.requestFocus()
                }
                else -> {
                    Toast.makeText(
                        this,
                        "Giriş servisi henüz bağlanmadı.",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }

        card.addView(loginButton, LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            dp(55)
        ).apply { topMargin = dp(24) })

        val footer = TextView(this)
        footer.text = "Güvenli Giriş • Demo Soft"
        footer.textSize = 12f
        footer.setTextColor(hintColor)
        footer.gravity = Gravity.CENTER
        root.addView(footer, LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            dp(50)
        ).apply { topMargin = dp(20) })

        // root becomes the scroll view's single child, and the scroll view becomes the content
        // view only after the whole tree is built.
        scroll.addView(root)
        setContentView(scroll)
    }

    /**
     * Shared bold navy caption style; it sets no layout params, so each caller supplies its own.
     */
    private fun label(value: String): TextView {
        val view = TextView(this)
        view.text = value
        view.textSize = 14f
        view.setTextColor(navy)
        view.typeface = Typeface.DEFAULT_BOLD
        view.gravity = Gravity.CENTER_VERTICAL
        return view
    }

    /**
     * Makes a new solid-colour drawable on each call, with the radius given in dp, so no two views
     * share a background instance.
     */
    private fun rounded(color: Int, radius: Int): GradientDrawable {
        return GradientDrawable().apply {
            setColor(color)
            cornerRadius = dp(radius).toFloat()
        }
    }

    /**
     * Converts dp to pixels by multiplying by screen density and truncating. Example: dp(26) at
     * density 2.75 gives 71.5, truncated to 71 px.
     */
    private fun dp(value: Int): Int {
        return (value * resources.displayMetrics.density).toInt()
    }
}
