/*
 * Renders the dialogMessage string resource as a single Text element, reached through
 * ImportDataComposables.lambda9.
 */
package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds

object ImportDataLambda9 {
    @Composable
    fun Content() {
        Text(stringResource(ResourceIds.dialogMessage))
    }
}
