/*
 * Names a set of five seed colors: primary, secondary, tertiary, neutral and neutral variant.
 */
package app.ui.screens

import androidx.compose.ui.graphics.Color

internal data class SeedPalettePreset(
    val name: String,
    val primary: Color,
    val secondary: Color,
    val tertiary: Color,
    val neutral: Color,
    val neutralVariant: Color
)
