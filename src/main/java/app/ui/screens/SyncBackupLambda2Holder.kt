/*
 * Draws a back arrow icon whose content description comes from the back string resource, so
 * accessibility services announce it.
 */
package app.ui.screens

import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds

object SyncBackupLambda2Holder {
    @Composable
    fun renderContent() {
        Icon(Icons.Default.ArrowBack, stringResource(ResourceIds.back))
    }
}
