/*
 * Renders the given error message as plain Text with inherited styling.
 */
package app.ui.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
internal fun ErrorMessageText(errorMessage: String) {
    Text(errorMessage)
}
