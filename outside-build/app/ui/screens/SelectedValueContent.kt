/*
 * Draws the field's leading icon for the selected value by passing the raw string to labelFor. An
 * empty value is passed unchanged.
 */
package app.ui.screens

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal class SelectedValueContent(
    private val value: String
) : @Composable () -> Unit {
    @Composable
    private fun drawSelectedValue() {
        Icon(labelFor(value), contentDescription = null)
    }

    @Composable
    override fun invoke() {
        drawSelectedValue()
    }
}
