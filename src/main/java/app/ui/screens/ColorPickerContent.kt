/*
 * Builds a color picker whose controls all edit the same caller-owned states: a preview, twelve
 * preset swatches, a hex text field and hue, saturation and brightness sliders. Every input path
 * ends in onColorPicked. Each slider writes its own state, recomputes the color from all three
 * with ColorPalette.currentColor and rewrites hexText. Swatches and hex text that parses go
 * through ColorPalette.selectColor. hexError is raised only for a seven-character code that fails
 * to parse, and any slider move clears it. Because the holders are MutableState, a write from one
 * control recomposes the others, so the preview and text field follow the sliders.
 */
package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds
import androidx.compose.material3.OutlinedTextField as StyledTextField
import java.util.Locale

/**
 * The class keeps no state of its own. Each control reads and writes these injected holders, so
 * the caller sets their initial values and sees every change.
 */
internal class ColorPickerContent(
    private val hexText: MutableState<String>,
    private val hue: MutableState<Float>,
    private val saturation: MutableState<Float>,
    private val brightness: MutableState<Float>,
    private val onColorPicked: (Color) -> Unit,
    private val hexError: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() = drawColorPicker()

    @Composable
    fun drawColorPicker() {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // Перегляд поточного кольору
            Surface(
                modifier = Modifier.fillMaxWidth().height(52.dp),
                shape = RoundedCornerShape(14.dp),
                color = ColorPalette.currentColor(hue, saturation, brightness),
                content = ColorPalette.previewContent
            )
            Text(
                text = stringResource(ResourceIds.presetColors),
                style = MaterialTheme.typography.labelLarge
            )
            // The swatches sit in a row that scrolls sideways, so all twelve stay reachable on
            // narrow screens. Each one is a 28 dp circle clipped before its background is painted.
            Row(
                modifier = Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                listOf(
                    Color(0xFF6650A4),
                    Color(0xFF1565C0),
                    Color(0xFFE65100),
                    Color(0xFF1B5E20),
                    Color(0xFF4A148C),
                    Color(0xFF552583),
                    Color(0xFFFDB927),
                    Color(0xFF616161),
                    Color(0xFF26C6DA),
                    Color(0xFFFFA726),
                    Color(0xFF388E3C),
                    Color(0xFF8E24AA)
                ).forEach { color ->
                    Box(
                        modifier = Modifier.size(28.dp)
                            .clip(CircleShape)
                            .background(color)
                            .clickable {
                                // Tapping a swatch hands its exact color, together with every
                                // state, to selectColor. This is the same route a parsed hex entry
                                // takes.
                                applySwatchColor(color, onColorPicked, hue, saturation, brightness, hexText, hexError)
                            }
                    )
                }
            }
            Text(
                text = stringResource(ResourceIds.hexColor),
                style = MaterialTheme.typography.labelLarge
            )
            // The field shows hexText directly, and each keystroke is rewritten by filterHexInput,
            // so the text shown can differ from what was typed.
            StyledTextField(
                value = hexText.value,
                onValueChange = { input ->
                    filterHexInput(hexText, onColorPicked, hue, saturation, brightness, hexError, input)
                },
                modifier = Modifier.fillMaxWidth(),
                isError = hexError.value,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Ascii),
                singleLine = true
            )
            // The error message appears only while hexError is set, matching the field's isError
            // outline.
            if (hexError.value) {
                Text(
                    text = stringResource(ResourceIds.invalidHexColor),
                    color = MaterialTheme.colorScheme.error,
                    style = MaterialTheme.typography.bodySmall
                )
            }
            Text(text = stringResource(ResourceIds.hue))
            // Hue spans 0 to 360, while saturation and brightness below span 0 to 1. Each slider
            // writes through its own handler.
            Slider(
                value = hue.value,
                onValueChange = { h ->
                    onHueChange(onColorPicked, hue, saturation, brightness, hexText, hexError, h)
                },
                valueRange = 0f..360f
            )
            Text(text = stringResource(ResourceIds.saturation))
            Slider(
                value = saturation.value,
                onValueChange = { s ->
                    onSaturationChange(onColorPicked, saturation, hue, brightness, hexText, hexError, s)
                },
                valueRange = 0f..1f
            )
            Text(text = stringResource(ResourceIds.brightness))
            Slider(
                value = brightness.value,
                onValueChange = { b ->
                    onBrightnessChange(onColorPicked, brightness, hue, saturation, hexText, hexError, b)
                },
                valueRange = 0f..1f
            )
        }
    }

    private fun filterHexInput(
        hexText: MutableState<String>,
        onColorPicked: (Color) -> Unit,
        hue: MutableState<Float>,
        saturation: MutableState<Float>,
        brightness: MutableState<Float>,
        hexError: MutableState<Boolean>,
        input: String
    ) {
        // After uppercasing, the filter keeps digits, A to F, and a '#' only when it is the first
        // character. Locale.US keeps the case mapping independent of the device language. Example:
        // "ab1#2z34" becomes "AB1234".
        hexText.value = input.uppercase(Locale.US).filterIndexed { index, c ->
            (index == 0 && c == '#') || c.isDigit() || (c in 'A'..'F')
        }.let {
            // A missing '#' is added before the text is cut to seven characters. So "AB1234"
            // becomes "#AB1234", and longer input such as "#AB12345" is cut to "#AB1234".
            if (it.startsWith("#")) it else "#" + it
        }.take(7)

        // When parse yields a color, it is applied through selectColor. When parse returns null
        // for a shorter code such as "#AB1", the length check leaves hexError false, so no error
        // shows while the user is still typing.
        ColorPalette.parse(hexText.value)?.let { newColor ->
            ColorPalette.selectColor(onColorPicked, hue, saturation, brightness, hexText, hexError, newColor)
        } ?: run { hexError.value = hexText.value.length == 7 } // Помилка лише для коду повної довжини, який не розпізнано
    }

    /**
     * Each slider handler follows the same order. It stores the new value first so currentColor
     * reads it, then overwrites hexText with the derived hex, clears any hex error and reports the
     * color. Overwriting hexText discards any half-typed hex code.
     */
    private fun onHueChange(
        onColorPicked: (Color) -> Unit,
        hue: MutableState<Float>,
        saturation: MutableState<Float>,
        brightness: MutableState<Float>,
        hexText: MutableState<String>,
        hexError: MutableState<Boolean>,
        h: Float
    ) {
        hue.value = h
        val color = ColorPalette.currentColor(hue, saturation, brightness)
        hexText.value = ColorPalette.toHex(color)
        hexError.value = false
        onColorPicked(color)
    }

    /**
     * Same order as onHueChange, applied to the saturation state.
     */
    private fun onSaturationChange(
        onColorPicked: (Color) -> Unit,
        saturation: MutableState<Float>,
        hue: MutableState<Float>,
        brightness: MutableState<Float>,
        hexText: MutableState<String>,
        hexError: MutableState<Boolean>,
        s: Float
    ) {
        saturation.value = s
        val color = ColorPalette.currentColor(hue, saturation, brightness)
        hexText.value = ColorPalette.toHex(color)
        hexError.value = false
        onColorPicked(color)
    }

    /**
     * Same order as onHueChange, applied to the brightness state.
     */
    private fun onBrightnessChange(
        onColorPicked: (Color) -> Unit,
        brightness: MutableState<Float>,
        hue: MutableState<Float>,
        saturation: MutableState<Float>,
        hexText: MutableState<String>,
        hexError: MutableState<Boolean>,
        b: Float
    ) {
        brightness.value = b
        val color = ColorPalette.currentColor(hue, saturation, brightness)
        hexText.value = ColorPalette.toHex(color)
        hexError.value = false
        onColorPicked(color)
    }

    /**
     * A thin wrapper, so the swatch click sends its color down the same selectColor path as parsed
     * hex input.
     */
    private fun applySwatchColor(
        color: Color,
        onColorPicked: (Color) -> Unit,
        hue: MutableState<Float>,
        saturation: MutableState<Float>,
        brightness: MutableState<Float>,
        hexText: MutableState<String>,
        hexError: MutableState<Boolean>
    ) {
        ColorPalette.selectColor(onColorPicked, hue, saturation, brightness, hexText, hexError, color)
    }
}
