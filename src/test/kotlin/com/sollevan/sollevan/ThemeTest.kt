/*
 * Checks by reflection that the compiled SollevanTheme takes a Composer parameter, as composable
 * functions do after the Compose compiler.
 */
package com.sollevan.sollevan

import org.junit.Assert.assertTrue
import org.junit.Test

class ThemeTest {

    @Test
    fun composeCompilerMadeTheThemeComposable() {
        val theme = Class.forName("com.sollevan.sollevan.ui.theme.ThemeKt").declaredMethods
            .single { it.name == "SollevanTheme" }
        assertTrue(theme.parameterTypes.any { it.name == "androidx.compose.runtime.Composer" })
    }
}
