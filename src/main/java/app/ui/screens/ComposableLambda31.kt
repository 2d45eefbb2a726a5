/*
 * Content shows the localized action label, while the stored instance lambda shows the localized
 * last dialog title, and neither takes parameters.
 */
package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds

internal object ComposableLambda31 {
    @Composable
    fun Content() {
        Text(text = stringResource(ResourceIds.actionLabel))
    }

    val instance: @Composable (() -> Unit) = {
        Text(stringResource(ResourceIds.lastDialogTitle))
    }
}
