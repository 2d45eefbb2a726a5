/*
 * Shows a title as a single line in the theme's titleLarge style, so longer titles are cut at one
 * line.
 */
package app.ui.screens

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

private class SshKeyTitleText(
    private val title: String
) {

    @Composable
    fun content() {
        Text(
            title,
            maxLines = 1,
            style = MaterialTheme.typography.titleLarge
        )
    }

}
