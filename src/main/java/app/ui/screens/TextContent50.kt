/*
 * Displays the localized subtitle of the secondary choice; its style and colour come from the
 * caller.
 */
package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds

internal val TextContent50: @Composable () -> Unit = {
    Text(stringResource(ResourceIds.secondaryChoiceSubtitle))
}
