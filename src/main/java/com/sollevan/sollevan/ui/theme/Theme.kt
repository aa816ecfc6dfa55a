/*
 * Chooses a Material 3 color scheme for SollevanTheme and applies it, together with the shared
 * Typography, to the given content.
 */
package com.sollevan.sollevan.ui.theme

import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

private val DarkColorScheme = darkColorScheme(
    primary = Purple80,
    secondary = PurpleGrey80,
    tertiary = Pink80
)

// Işık Mod
private val LightColorScheme = lightColorScheme(
    primary = Purple40,
    secondary = PurpleGrey40,
    tertiary = Pink40
)

@Composable
fun SollevanTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    // Dinamik Renk: Android 12 ve üzeri için sistem renklerini kullanır
    dynamicColor: Boolean = true,
    content: @Composable () -> Unit
) {
    // Wallpaper-based dynamic colors are used only when dynamicColor is true on Android 12 (API
    // level S) or later, where those scheme functions exist. Otherwise darkTheme picks one of the
    // two fixed schemes above. Example: dynamicColor true on an API 30 device falls through to
    // DarkColorScheme or LightColorScheme.
    val colorScheme = when {
        dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
            val context = LocalContext.current
            if (darkTheme) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
        }

        darkTheme -> DarkColorScheme
        else -> LightColorScheme
    }

    MaterialTheme(
        colorScheme = colorScheme,
        typography = Typography,
        content = content
    )
}
