/*
 * Draws a folder icon with a localized content description, tinted with onSurfaceVariant from the
 * current MaterialTheme.
 */
package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds

/* compiled from: PasskeyListScreen.kt */
internal object PasskeyListLambda1 {

    @Composable
    fun content() {
        // The colorScheme is read inside composition, so the tint follows whatever theme is in
        // scope at the call site.
        Icon(Icons.Default.Folder, stringResource(ResourceIds.listIconDescription), tint = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}
