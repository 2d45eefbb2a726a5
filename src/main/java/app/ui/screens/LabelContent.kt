/*
 * Shows a fixed text string as a composable slot, such as a label.
 */
package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal class LabelContent(
    private val text: String
) : @Composable () -> Unit {
    @Composable
    private fun drawLabel() {
        Text(text)
    }

    @Composable
    override fun invoke() {
        drawLabel()
    }
}
