/*
 * Draws the Material link icon at 20 dp, tinted with the theme's primary color, with a content
 * description resolved from resources through ResourceIds.
 */
package app.ui.screens

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.filled.Link
import app.monica.content.ResourceIds

object BankCardSlot17 {
    @Composable
    fun content() {
        // Because contentDescription is set, screen readers announce this icon, and the tint comes
        // from MaterialTheme, so it follows the active color scheme.
        Icon(Icons.Default.Link, contentDescription = stringResource(ResourceIds.trailingIconDescription), modifier = Modifier.size(20.dp), tint = MaterialTheme.colorScheme.primary)
    }
}
