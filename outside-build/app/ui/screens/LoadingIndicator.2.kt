/*
 * Shows one of two icon contents, chosen by a loading flag fixed at construction: a small spinner
 * while loading, otherwise a check mark with a localized content description.
 */
package app.ui.screens

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds

/**
 * Icon content with loading indicator or Check icon
 */
internal class LoadingIndicator(
    private val loading: Boolean
) {
    @Composable
    fun content() {
        if (loading) {
            // The 22dp size and 2dp stroke keep the spinner close to the 24dp default icon size,
            // so swapping it for the check mark barely moves the layout.
            CircularProgressIndicator(
                modifier = Modifier.size(22.dp),
                strokeWidth = 2.dp
            )
        } else {
            Icon(
                imageVector = Icons.Default.Check,
                contentDescription = stringResource(ResourceIds.checkIconDescription)
            )
        }
    }
}
