/*
 * Draws a search icon whose localized content description comes from
 * ResourceIds.detailIconDescription, tinted with the theme's onSurfaceVariant.
 */
package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds

/* compiled from: PasskeyListScreen.kt */
internal object PasskeyListLambda3 {

    @Composable
    fun content() {
        // Both the description and the tint are read during composition, so they follow the
        // current locale and theme.
        Icon(Icons.Default.Search, stringResource(ResourceIds.detailIconDescription), tint = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}
