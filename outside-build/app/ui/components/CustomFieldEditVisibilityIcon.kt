/*
 * Chooses a filled eye icon when the shared state reports the value as visible and a crossed eye
 * otherwise, with the matching description. No tint is given, so Icon uses its default content
 * colour.
 */
package app.ui.components

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds

internal class CustomFieldEditVisibilityIcon(private val visible: MutableState<Boolean>) {

    @Composable
    fun compose() {
        val icon = if (visible.isValueVisible()) visibilityIcon(IconStyle.filled()) else visibilityOffIcon(IconStyle.filled())
        val description = if (visible.isValueVisible()) stringResource(ResourceIds.valueVisibleDescription) else stringResource(ResourceIds.valueHiddenDescription)
        Icon(icon, contentDescription = description)
    }
}
