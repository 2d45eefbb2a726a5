/*
 * Holds two reusable composable labels for the ZIP backup buttons, each showing a string resource
 * in the large label style.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds

object ZipBackupSingletons {
    /**
     * Declared as RowScope extensions so they can fill a row-scoped content slot directly.
     */
    val lambda1: @Composable RowScope.() -> Unit = { Text(text = stringResource(ResourceIds.zipBackupFirstButtonLabel), style = MaterialTheme.typography.labelLarge) }
    val lambda2: @Composable RowScope.() -> Unit = { Text(text = stringResource(ResourceIds.zipBackupSecondButtonLabel), style = MaterialTheme.typography.labelLarge) }
}
