/*
 * Shows a single localized string with default styling and no modifier.
 */
package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds

internal object TextContentFour {
    @Composable
    fun Content() { Text(stringResource(ResourceIds.textContentFourLabel)) }
}
