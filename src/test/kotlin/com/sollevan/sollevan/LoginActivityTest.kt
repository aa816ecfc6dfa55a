/*
 * Tests the login screen without using view ids. Each test gets its own instance, which builds the
 * activity and walks its view tree once. The first two EditTexts are taken as email and password,
 * and other views are found by their shown text. signIn clears the old errors before each click,
 * so an asserted error comes only from that click.
 */
package com.sollevan.sollevan

import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.sollevan.sollevan.ui.theme.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

    private val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
    /**
     * The walk is depth-first with each parent before its children, so inputs[0] and inputs[1]
     * follow layout order: email first, then password.
     */
    private val views = mutableListOf<View>().also { collect(login.window.decorView, it) }
    private val inputs = views.filterIsInstance<EditText>()
    private val email = inputs[0]
    private val password = inputs[1]

    private fun collect(view: View, into: MutableList<View>) {
        into.add(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), into)
    }

    /**
     * Buttons are TextViews too. The match is on exact text, and first throws
     * NoSuchElementException if no view shows that text.
     */
    private fun tap(text: String) =
        views.filterIsInstance<TextView>().first { it.text.toString() == text }.performClick()

    private fun signIn(mail: String, secret: String) {
        email.setText(mail)
        password.setText(secret)
        email.error = null
        password.error = null
        // single() requires exactly one Button in the whole tree.
        views.filterIsInstance<Button>().single().performClick()
    }

    @Test
    fun checksEmailThenPasswordThenAnswers() {
        // Validation order: a whitespace-only email gets the "enter" message, and "ornek@mail"
        // with no dotted domain gets the format message. Only once the email is valid is the
        // password checked. When both pass, a toast appears and there is no field error.
        signIn("  ", "gizli")
        assertEquals("E-posta adresinizi girin", email.error)
        signIn("ornek@mail", "gizli")
        assertEquals("Geçerli bir e-posta girin", email.error)
        signIn("ornek@mail.com", "")
        assertNull(email.error)
        assertEquals("Şifrenizi girin", password.error)
        signIn("ornek@mail.com", "gizli")
        assertNull(email.error)
        assertNull(password.error)
        assertEquals("Giriş servisi henüz bağlanmadı.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun showsAndHidesThePassword() {
        // The password starts hidden. "Göster" switches it to the visible-password variation, the
        // label becomes "Gizle", and "Gizle" switches it back.
        val hidden = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        assertEquals(hidden, password.inputType)
        tap("Göster")
        assertEquals(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, password.inputType)
        tap("Gizle")
        assertEquals(hidden, password.inputType)
        // This tap only succeeds if the label reads "Göster" again after hiding; otherwise first()
        // throws.
        tap("Göster")
    }

    @Test
    fun forgotPasswordToasts() {
        tap("Şifremi Unuttum?")
        assertEquals("Şifre sıfırlama için yöneticinizle iletişime geçin.", ShadowToast.getTextOfLatestToast())
    }
}
