/*
 * Renders a hard-coded literal label, bypassing string resources, so it never changes with locale.
 */
package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
private fun MoveDownLabel() {
    Text(text = "下移")
}
