/*
 * Builds a Compose Material 3 ColorScheme from five seed colors given as Long ARGB values.
 * colorScheme first calls dynamicScheme, which converts each Long to HCT and wraps it in its own
 * tonal palette inside a tonal-spot DynamicScheme. It then resolves every role through
 * MaterialDynamicColors against that one scheme and converts each result to a Compose Color. The
 * isDark flag is used twice: it sets the scheme's dark mode, which decides the tone each role
 * resolves to, and it picks darkColorScheme or lightColorScheme as the container. The private
 * helpers at the end handle the conversions between Long, Int and Color.
 */
package app.palette

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color
import com.google.android.material.color.utilities.DynamicColor
import com.google.android.material.color.utilities.DynamicScheme
import com.google.android.material.color.utilities.Hct
import com.google.android.material.color.utilities.MaterialDynamicColors
import com.google.android.material.color.utilities.TonalPalette
import com.google.android.material.color.utilities.Variant

/**
 * Each Long is read by its low 32 bits as 0xAARRGGBB, so 0xFF6750A4 gives an opaque color and any
 * higher bits are dropped.
 */
fun colorScheme(
    isDark: Boolean,
    primary: Long,
    secondary: Long,
    tertiary: Long,
    neutral: Long,
    neutralVariant: Long
): ColorScheme {
    // The scheme is built once and reused for every role below; its dark flag, not the branch
    // taken, decides which tones the roles resolve to.
    val scheme = dynamicScheme(
        isDark = isDark,
        primary = primary,
        secondary = secondary,
        tertiary = tertiary,
        neutral = neutral,
        neutralVariant = neutralVariant
    )
    // Each role is a DynamicColor whose getArgb computes its color from the scheme, so both
    // branches fill the same roles from the same scheme and differ only in the Compose factory
    // that receives them.
    return MaterialDynamicColors().let { cr ->
        if (isDark) {
            // The primary role goes through let but resolves exactly like the other roles, since
            // it passes the same scheme to argbOf.
            darkColorScheme(
                primary = scheme.let { cr.primary().argbOf(it) },
                onPrimary = cr.onPrimary().argbOf(scheme),
                primaryContainer = cr.primaryContainer().argbOf(scheme),
                onPrimaryContainer = cr.onPrimaryContainer().argbOf(scheme),
                inversePrimary = cr.inversePrimary().argbOf(scheme),
                secondary = cr.secondary().argbOf(scheme),
                onSecondary = cr.onSecondary().argbOf(scheme),
                secondaryContainer = cr.secondaryContainer().argbOf(scheme),
                onSecondaryContainer = cr.onSecondaryContainer().argbOf(scheme),
                tertiary = cr.tertiary().argbOf(scheme),
                onTertiary = cr.onTertiary().argbOf(scheme),
                tertiaryContainer = cr.tertiaryContainer().argbOf(scheme),
                onTertiaryContainer = cr.onTertiaryContainer().argbOf(scheme),
                background = cr.background().argbOf(scheme),
                onBackground = cr.onBackground().argbOf(scheme),
                surface = cr.surface().argbOf(scheme),
                onSurface = cr.onSurface().argbOf(scheme),
                surfaceVariant = cr.surfaceVariant().argbOf(scheme),
                onSurfaceVariant = cr.onSurfaceVariant().argbOf(scheme),
                surfaceTint = cr.surfaceTint().argbOf(scheme),
                inverseSurface = cr.inverseSurface().argbOf(scheme),
                inverseOnSurface = cr.inverseOnSurface().argbOf(scheme),
                error = cr.error().argbOf(scheme),
                onError = cr.onError().argbOf(scheme),
                errorContainer = cr.errorContainer().argbOf(scheme),
                onErrorContainer = cr.onErrorContainer().argbOf(scheme),
                outline = cr.outline().argbOf(scheme),
                outlineVariant = cr.outlineVariant().argbOf(scheme),
                scrim = cr.scrim().argbOf(scheme),
                surfaceBright = cr.surfaceBright().argbOf(scheme),
                surfaceContainer = cr.surfaceContainer().argbOf(scheme),
                surfaceContainerHigh = cr.surfaceContainerHigh().argbOf(scheme),
                surfaceContainerHighest = cr.surfaceContainerHighest().argbOf(scheme),
                surfaceContainerLow = cr.surfaceContainerLow().argbOf(scheme),
                surfaceContainerLowest = cr.surfaceContainerLowest().argbOf(scheme),
                surfaceDim = cr.surfaceDim().argbOf(scheme)

            )
        } else {
            // This is the same mapping as the dark branch; because the scheme was built with
            // isDark false, these lookups yield light-mode tones.
            lightColorScheme(
                primary = cr.primary().argbOf(scheme),
                onPrimary = cr.onPrimary().argbOf(scheme),
                primaryContainer = cr.primaryContainer().argbOf(scheme),
                onPrimaryContainer = cr.onPrimaryContainer().argbOf(scheme),
                inversePrimary = cr.inversePrimary().argbOf(scheme),
                secondary = cr.secondary().argbOf(scheme),
                onSecondary = cr.onSecondary().argbOf(scheme),
                secondaryContainer = cr.secondaryContainer().argbOf(scheme),
                onSecondaryContainer = cr.onSecondaryContainer().argbOf(scheme),
                tertiary = cr.tertiary().argbOf(scheme),
                onTertiary = cr.onTertiary().argbOf(scheme),
                tertiaryContainer = cr.tertiaryContainer().argbOf(scheme),
                onTertiaryContainer = cr.onTertiaryContainer().argbOf(scheme),
                background = cr.background().argbOf(scheme),
                onBackground = cr.onBackground().argbOf(scheme),
                surface = cr.surface().argbOf(scheme),
                onSurface = cr.onSurface().argbOf(scheme),
                surfaceVariant = cr.surfaceVariant().argbOf(scheme),
                onSurfaceVariant = cr.onSurfaceVariant().argbOf(scheme),
                surfaceTint = cr.surfaceTint().argbOf(scheme),
                inverseSurface = cr.inverseSurface().argbOf(scheme),
                inverseOnSurface = cr.inverseOnSurface().argbOf(scheme),
                error = cr.error().argbOf(scheme),
                onError = cr.onError().argbOf(scheme),
                errorContainer = cr.errorContainer().argbOf(scheme),
                onErrorContainer = cr.onErrorContainer().argbOf(scheme),
                outline = cr.outline().argbOf(scheme),
                outlineVariant = cr.outlineVariant().argbOf(scheme),
                scrim = cr.scrim().argbOf(scheme),
                surfaceBright = cr.surfaceBright().argbOf(scheme),
                surfaceContainer = cr.surfaceContainer().argbOf(scheme),
                surfaceContainerHigh = cr.surfaceContainerHigh().argbOf(scheme),
                surfaceContainerHighest = cr.surfaceContainerHighest().argbOf(scheme),
                surfaceContainerLow = cr.surfaceContainerLow().argbOf(scheme),
                surfaceContainerLowest = cr.surfaceContainerLowest().argbOf(scheme),
                surfaceDim = cr.surfaceDim().argbOf(scheme)

            )
        }
    }
}

/**
 * The primary color is the source, TONAL_SPOT is the variant and 0.0 is the contrast level; each
 * palette is built from its own input, so every seed keeps its own hue and chroma instead of being
 * derived from the primary.
 */
private fun dynamicScheme(
    isDark: Boolean,
    primary: Long,
    secondary: Long,
    tertiary: Long,
    neutral: Long,
    neutralVariant: Long
): DynamicScheme {
    // Each input is converted to HCT so that its hue and chroma can seed a tonal palette.
    val primaryHct = Hct.fromInt(primary.toArgbInt())
    val secondaryHct = Hct.fromInt(secondary.toArgbInt())
    val tertiaryHct = Hct.fromInt(tertiary.toArgbInt())
    val neutralHct = Hct.fromInt(neutral.toArgbInt())
    val neutralVariantHct = Hct.fromInt(neutralVariant.toArgbInt())
    // The arguments are positional: source color, variant, dark flag and contrast level, then the
    // primary, secondary, tertiary, neutral and neutral-variant palettes; swapping two palettes
    // here silently swaps those roles in the result.
    return DynamicScheme(
        primaryHct,
        Variant.TONAL_SPOT,
        isDark,
        0.0,
        TonalPalette.fromHct(primaryHct),
        TonalPalette.fromHct(secondaryHct),
        TonalPalette.fromHct(tertiaryHct),
        TonalPalette.fromHct(neutralHct),
        TonalPalette.fromHct(neutralVariantHct)
    )
}

/**
 * getArgb returns a signed Int, so opaque colors come out negative; toColor masks the value to
 * unsigned, so -1 becomes 0xFFFFFFFF, which is opaque white.
 */
private fun DynamicColor.argbOf(spec: DynamicScheme): Color =
    this.getArgb(spec).toColor()

// 将 ARGB 整数按无符号值转换为 Compose 颜色
private fun Int.toColor(): Color = Color(this.toLong() and 0xFFFFFFFFL)

// 取 Long 的低 32 位作为 ARGB 整数
private fun Long.toArgbInt(): Int = this.toInt()
