/*
 * Draws a top-bar text button that resets five caller-owned color states to fixed defaults. invoke
 * runs drawTopBar on the caller's RowScope. A click writes all five MutableState values, so every
 * composable reading them recomposes with the new colors.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color

internal class TopBarContent(
    private val primaryColor: MutableState<Color>,
    private val secondaryColor: MutableState<Color>,
    private val tertiaryColor: MutableState<Color>,
    private val neutralColor: MutableState<Color>,
    private val neutralVariantColor: MutableState<Color>
) {
    @Composable
    operator fun invoke(receiver: RowScope) = receiver.drawTopBar()

    @Composable
    fun RowScope.drawTopBar() {
        // The remember call is keyed on the five holders, so one click lambda is kept across
        // recompositions and a new one is built only if a different holder object arrives.
        val shared = remember(primaryColor, secondaryColor, tertiaryColor, neutralColor, neutralVariantColor) {
            { applyDefaultColors(primaryColor, secondaryColor, tertiaryColor, neutralColor, neutralVariantColor) }
        }
        TextButton(onClick = shared, content = ColorPalette.resetButtonContent)
    }

    private fun applyDefaultColors(
        primaryColor: MutableState<Color>,
        secondaryColor: MutableState<Color>,
        tertiaryColor: MutableState<Color>,
        neutralColor: MutableState<Color>,
        neutralVariantColor: MutableState<Color>
    ) {
        primaryColor.value = Color(0xFF6650A4)
        secondaryColor.value = Color(0xFF625B71)
        tertiaryColor.value = Color(0xFF7D5260)
        neutralColor.value = Color(0xFF605D66)
        neutralVariantColor.value = Color(0xFF625B71)
    }
}
