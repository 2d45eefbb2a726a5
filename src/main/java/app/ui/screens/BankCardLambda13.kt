/*
 * Renders a fixed, unlocalized card-number string split into four-digit groups.
 */
package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object BankCardLambda13 {
    @Composable
    fun Content() {
        Text("1234 5678 9012 3456")
    }
}
