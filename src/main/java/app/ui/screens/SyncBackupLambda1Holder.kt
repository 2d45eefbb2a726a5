/*
 * Draws the sync backup title as plain text, read from a string resource during composition.
 */
package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds

object SyncBackupLambda1Holder {
    @Composable
    fun renderContent() {
        Text(stringResource(ResourceIds.sync_backup_title))
    }
}
