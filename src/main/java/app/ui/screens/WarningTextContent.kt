/*
 * Draws a content copy icon labelled with the given text for accessibility. WarningBannerContent
 * places it inside its copy button.
 */
package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.filled.ContentCopy

internal class WarningTextContent(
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
