/*
 * Draws a content copy icon whose content description is the given text. ErrorBannerContent places
 * it inside its button.
 */
package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.filled.ContentCopy

internal class SshKeyHintText(
    private val text: String
) {

    @Composable
    fun content() {
        Icon(
            Icons.Default.ContentCopy,
            contentDescription = text
        )
    }

}
