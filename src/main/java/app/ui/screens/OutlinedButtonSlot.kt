/*
 * Emits an IosShare icon, an 8 dp spacer and the ResourceIds.outlinedButtonLabel text in that
 * order. It takes the RowScope as a plain parameter rather than as a receiver like
 * ConfirmTextButtonSlot does.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.IosShare
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds

internal object OutlinedButtonSlot {
    @Composable
    fun renderContent(rowScope: RowScope) {
        // The description is null, so the label text that follows is the only text this slot
        // carries.
        Icon(Icons.Default.IosShare, null)
        Spacer(Modifier.width(8.dp))
        Text(stringResource(ResourceIds.outlinedButtonLabel))
    }
}
