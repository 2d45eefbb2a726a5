/*
 * Renders the localized confirmLabel string as a single Text, using the text style of the
 * surrounding theme.
 */
package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds

internal object TimelineLambda19 {
    @Composable
    fun render() { Text(
            text = stringResource(ResourceIds.confirmLabel),
        )
    }
}
