/*
 * Draws the Close icon, described by the ResourceIds.screenIconDescription string, at its default
 * size and tint because no modifier or tint is passed.
 */
package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds

internal object ScreenIconSlot {
    @Composable
    fun renderContent() {
        Icon(Icons.Default.Close, stringResource(ResourceIds.screenIconDescription))
    }
}
