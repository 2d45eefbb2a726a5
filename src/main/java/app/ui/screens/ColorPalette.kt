/*
 * Converts between hue/saturation/brightness states, Compose colours and "#RRGGBB" text, and syncs
 * every picker state to one chosen colour.
 */
package app.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import java.util.Locale

/**
 * Colour helpers of the custom colour picker: hue/saturation/brightness states to a colour and
 * back, and the "#RRGGBB" text form.
 */
internal object ColorPalette {
    val previewContent: @Composable () -> Unit = {}

    /**
     * Clamping first keeps Color.hsv within its valid ranges whatever the sliders hold.
     */
    fun currentColor(hue: MutableState<Float>, saturation: MutableState<Float>, brightness: MutableState<Float>): Color =
        Color.hsv(hue.value.coerceIn(0f, 360f), saturation.value.coerceIn(0f, 1f), brightness.value.coerceIn(0f, 1f))

    fun parse(hex: String): Color? {
        // e.g. "#3366CC" parses to 0x3366CC, which is ORed with 0xFF000000 to make it opaque; any
        // other length or first character gives null.
        if (hex.length != 7 || hex[0] != '#') return null
        return hex.substring(1).toLongOrNull(16)?.let { Color(0xFF000000L or it) }
    }

    /**
     * Drops alpha and pads to six hex digits, so opaque red gives "#FF0000".
     */
    fun toHex(color: Color): String = String.format(Locale.US, "#%06X", color.toArgb() and 0xFFFFFF)

    fun selectColor(
        onColorPicked: (Color) -> Unit,
        hue: MutableState<Float>,
        saturation: MutableState<Float>,
        brightness: MutableState<Float>,
        hexText: MutableState<String>,
        hexError: MutableState<Boolean>,
        color: Color
    ) {
        // Sliders, hex text and error flag are reset from the colour before the caller is told of
        // it.
        val hsv = FloatArray(3)
        android.graphics.Color.colorToHSV(color.toArgb(), hsv)
        hue.value = hsv[0]
        saturation.value = hsv[1]
        brightness.value = hsv[2]
        hexText.value = toHex(color)
        hexError.value = false
        onColorPicked(color)
    }
}
