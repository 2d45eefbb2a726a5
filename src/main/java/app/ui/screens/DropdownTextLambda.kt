/*
 * Composable slot that shows a fixed string, captured at construction, as plain Text.
 */
package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

private class DropdownTextLambda(
    private val text: String
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(text)
    }
}
