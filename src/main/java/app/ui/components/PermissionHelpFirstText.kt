/*
 * Shows the permission-help title string as a plain Text with default styling, resolved from
 * resources on each composition.
 */
package app.ui.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds

internal object PermissionHelpFirstText {
    @Composable
    fun compose() {
        Text(text = stringResource(ResourceIds.permissionHelpTitle))
    }
}
