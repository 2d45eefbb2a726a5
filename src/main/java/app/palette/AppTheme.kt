/*
 * Picks the Material colour scheme the app's Compose content is drawn with, then wraps that
 * content in MaterialTheme. On Android 12 and later, when dynamicColor is set, the system's
 * dynamic light or dark scheme is used; in every other case a scheme is built from the five custom
 * seed colours by colorScheme.
 */
package app.palette

import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

/**
 * The app's theme: the five seed colours go through [colorScheme]; with [dynamicColor] on
 * Android 12+ the system's wallpaper colours are used instead.
 */
@Composable
fun AppTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    dynamicColor: Boolean = false,
    customPrimaryColor: Long = 0xFF6750A4L,
    customSecondaryColor: Long = 0xFF625B71L,
    customTertiaryColor: Long = 0xFF7D5260L,
    customNeutralColor: Long = 0xFF605D62L,
    customNeutralVariantColor: Long = 0xFF605D66L,
    content: @Composable () -> Unit
) {
    val context = LocalContext.current
    // The SDK check matters because dynamic colour schemes exist only from API 31 (S). On older
    // devices this branch is skipped even when dynamicColor is true.
    val scheme = if (dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        if (darkTheme) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
    } else {
        // The derived scheme is cached and rebuilt only when the dark flag or one of the five
        // seeds changes, so ordinary recompositions reuse it.
        remember(darkTheme, customPrimaryColor, customSecondaryColor, customTertiaryColor, customNeutralColor, customNeutralVariantColor) {
            colorScheme(darkTheme, customPrimaryColor, customSecondaryColor, customTertiaryColor, customNeutralColor, customNeutralVariantColor)
        }
    }
    MaterialTheme(colorScheme = scheme, content = content)
}
