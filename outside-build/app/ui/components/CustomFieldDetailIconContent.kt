/*
 * Shows a filled eye or crossed-eye icon, depending on what isValueVisible reports for the shared
 * Boolean state, with a matching visible or hidden content description and the onSurface tint. The
 * icon and the description read the same state, so they always agree.
 */
package app.ui.components

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds

internal class CustomFieldDetailIconContent(private val state: MutableState<Boolean>) {

    @Composable
    fun compose() {
        val icon = if (state.isValueVisible()) visibilityIcon(IconStyle.filled()) else visibilityOffIcon(IconStyle.filled())
        val description = if (state.isValueVisible()) stringResource(ResourceIds.valueVisibleDescription) else stringResource(ResourceIds.valueHiddenDescription)
        Icon(icon, contentDescription = description, tint = MaterialTheme.colorScheme.onSurface)
    }
}
