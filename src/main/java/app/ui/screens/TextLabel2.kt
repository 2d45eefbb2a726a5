/*
 * Shows the textLabel2 string resource, looked up for the current locale and configuration during
 * composition.
 */
package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds

@Composable
private fun TextLabel2() {
    Text(stringResource(ResourceIds.textLabel2))
}
