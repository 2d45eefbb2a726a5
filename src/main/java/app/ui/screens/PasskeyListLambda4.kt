/*
 * Draws a down-arrow icon whose localized content description comes from
 * ResourceIds.alternateIconDescription, tinted with the theme's onSurfaceVariant.
 */
package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds

/* compiled from: PasskeyListScreen.kt */
internal object PasskeyListLambda4 {

    @Composable
    fun content() {
        // The tint is taken from MaterialTheme at composition time, so it adapts when the
        // enclosing theme changes.
        Icon(Icons.Default.KeyboardArrowDown, stringResource(ResourceIds.alternateIconDescription), tint = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}
