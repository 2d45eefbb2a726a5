/*
 * Composable slot that shows a string as bodyLarge Text limited to one line, so longer text is cut
 * off.
 */
package app.ui.screens

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

private class WifiTextLambda(
    private val text: String
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(text, maxLines = 1, style = MaterialTheme.typography.bodyLarge)
    }
}
