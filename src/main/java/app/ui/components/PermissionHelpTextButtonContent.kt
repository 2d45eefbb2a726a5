/*
 * Shows the permission-help button label as a Text and takes a RowScope, so it can be called from
 * inside a button's row content.
 */
package app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds

internal object PermissionHelpTextButtonContent {
    @Composable
    fun compose(scope: RowScope) {
        Text(text = stringResource(ResourceIds.permissionHelpButton))
    }
}
