/*
 * Shows one line of text looked up from a string resource while composing, so it follows the
 * device locale.
 */
package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds

object ResourceTextNinth {
    val render: @Composable () -> Unit = {
        Text(stringResource(ResourceIds.resourceTextNinthLabel))
    }
}
