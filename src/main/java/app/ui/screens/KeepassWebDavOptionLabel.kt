/*
 * Shows the given option label as plain, unstyled Material text.
 */
package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun KeepassWebDavOptionLabel(
    label: String
) {
    Text(text = label)
}
