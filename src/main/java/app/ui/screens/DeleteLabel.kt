/*
 * Renders a hard-coded literal label, bypassing string resources, so it shows the same text in
 * every locale.
 */
package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
private fun DeleteLabel() {
    Text(text = "删除")
}
