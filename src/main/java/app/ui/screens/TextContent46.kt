/*
 * Displays the localized title of the primary choice; the string follows the current locale's
 * resources.
 */
package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds

internal val TextContent46: @Composable () -> Unit = {
    Text(stringResource(ResourceIds.primaryChoiceTitle))
}
