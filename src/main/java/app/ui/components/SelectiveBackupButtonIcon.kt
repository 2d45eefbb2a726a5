/*
 * Supplies button row content that shows the selective backup primary-action string as plain text.
 */
package app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds

internal object SelectiveBackupButtonIcon {
    @Composable
    fun RowScope.content() {
        // The string is resolved from resources on each composition, so it follows the current
        // configuration's language.
        Text(text = stringResource(ResourceIds.selective_backup_primary_action))
    }
}
