/*
 * Builds rounded "island" surfaces that show frosted glass when blur is allowed, and a plain
 * bordered card otherwise. The render function first asks isBlurEnabledForSurface, which combines
 * the caller's flag, the user's blur settings and the system battery-saver state through
 * BlurModeResolver.canUseBlur. It then resolves the requested theme style against device
 * capabilities to pick the container alpha and to decide whether to attach a haze effect. A haze
 * effect is drawn only when a HazeState is passed in as border, blur is on, and the resolved style
 * is not COMPATIBLE.
 */
package app.blur

import android.content.Context
import android.os.PowerManager
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.HazeStyle
import dev.chrisbanes.haze.hazeEffect
import raltatix.ru.monica.data.AppSettings
import raltatix.ru.monica.data.PasswordStrengthLevel
import raltatix.ru.monica.data.ThemeStyle

@Composable
fun renderBlurIslandSurface(
    settings: AppSettings,
    enabled: Boolean,
    modifier: Modifier = Modifier,
    shape: Shape = RoundedCornerShape(24.dp),
    contentPadding: PaddingValues = PaddingValues(horizontal = 12.dp, vertical = 8.dp),
    alignment: Alignment = Alignment.Center,
    fillMaxSize: Boolean = false,
    border: HazeState? = null,
    hazeStyle: HazeStyle = HazeStyle.Unspecified,
    allowBlur: Boolean = false,
    content: @Composable BoxScope.() -> Unit
) {
    val blurEnabled = isBlurEnabledForSurface(
        settings = settings,
        enabled = enabled,
        allowBlur = allowBlur
    )
    // Below API 32, GLASS and AUTOMATIC resolve to COMPATIBLE, so no haze effect is attached
    // there.
    val effectiveStyle = BlurModeResolver.resolveMode(requestedMode = settings.blurStyle)
    val darkTheme = isSystemInDarkTheme()
    val surfaceColors = MaterialTheme.colorScheme
    val resolvedHazeStyle = rememberFrostedGlassHazeStyle(intensity = settings.blurIntensity)
    val showBorder = blurEnabled && border != null && effectiveStyle != ThemeStyle.COMPATIBLE
    // Stronger blur paths use a more see-through fill. For example, with blur on, a HazeState
    // present and a dark theme, alpha is 0.46, while COMPATIBLE in a light theme gives 0.76.
    val containerColor = when {
        !blurEnabled -> surfaceColors.surfaceContainerHigh
        showBorder -> surfaceColors.surfaceContainerHigh.copy(alpha = if (darkTheme) 0.46f else 0.38f)
        effectiveStyle == ThemeStyle.COMPATIBLE -> surfaceColors.surfaceContainerHigh.copy(alpha = if (darkTheme) 0.82f else 0.76f)
        effectiveStyle == ThemeStyle.LIGHTWEIGHT -> surfaceColors.surfaceContainerHigh.copy(alpha = if (darkTheme) 0.78f else 0.72f)
        else -> surfaceColors.surfaceContainerHigh.copy(alpha = if (darkTheme) 0.74f else 0.68f)
    }
    // An unspecified style falls back to the remembered frosted-glass style
    val haze = if (hazeStyle != HazeStyle.Unspecified) hazeStyle else resolvedHazeStyle
    // Only the non-blurred card gets a hairline outline, so the glass edge comes from the haze
    // alone.
    val surfaceBorder = when {
        blurEnabled -> null
        else -> BorderStroke(1.dp, surfaceColors.outlineVariant.copy(alpha = 0.34f))
    }
    // Clipping comes before hazeEffect so the blurred backdrop stays inside the shape.
    val surfaceModifier = if (border != null && showBorder) {
        modifier.clip(shape).hazeEffect(
            border,
            haze
        )
    } else {
        modifier
    }

    // The Surface itself is transparent, and the inner Box paints containerColor over whatever the
    // haze effect drew.
    Surface(
        modifier = surfaceModifier,
        shape = shape,
        color = Color.Transparent,
        contentColor = surfaceColors.onSurface,
        tonalElevation = if (blurEnabled) 0.dp else 1.dp,
        shadowElevation = 0.dp,
        border = surfaceBorder
    ) {
        Box(modifier = Modifier.background(containerColor)) {
            // With fillMaxSize the content fills the island, otherwise it is aligned and wraps its
            // content.
            Box(
                modifier = (if (fillMaxSize) Modifier.fillMaxSize() else Modifier.align(alignment))
                    .padding(contentPadding),
                contentAlignment = alignment
            ) {
                content()
            }
        }
    }
}

@Composable
private fun rememberBatterySaverEnabled(): Boolean {
    val context = LocalContext.current
    // Power-save mode is read once for each context and kept across recompositions. A missing
    // PowerManager counts as not saving power.
    return remember(context) {
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as? PowerManager
        powerManager?.isPowerSaveMode == true
    }
}

@Composable
fun rememberFrostedGlassHazeStyle(
    intensity: PasswordStrengthLevel
): HazeStyle {
    val colors = MaterialTheme.colorScheme
    val darkTheme = isSystemInDarkTheme()
    // Keyed on surface colour, theme and intensity, so a change to any of them rebuilds the style.
    // For example, dark theme with STANDARD gives surface at 0.22 alpha and a 12 dp blur.
    return remember(colors.surface, darkTheme, intensity) {
        HazeStyle(
            backgroundColor = colors.surface.copy(alpha = if (darkTheme) 0.22f else 0.18f),
            tint = null,
            blurRadius = BlurConfig.blurRadius(intensity).dp,
            noiseFactor = 0.02f
        )
    }
}

@Composable
fun isBlurEnabledForSurface(
    settings: AppSettings,
    enabled: Boolean,
    allowBlur: Boolean = false
): Boolean {
    val batterySaver = rememberBatterySaverEnabled()
    // The caller's enabled flag short-circuits everything else, so false returns false whatever
    // the settings hold.
    return enabled && BlurModeResolver.canUseBlur(
        blurAllowed = settings.blurEnabled,
        supported = settings.blurSupported,
        reduceTransparency = allowBlur,
        lowPower = settings.lowPowerMode,
        batterySaver = batterySaver
    )
}
