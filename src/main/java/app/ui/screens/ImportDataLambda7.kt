/*
 * Renders the detailsText string resource as a single Text element, reached through
 * ImportDataComposables.lambda7.
 */
package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds

object ImportDataLambda7 {
    @Composable
    fun Content() {
        Text(stringResource(ResourceIds.detailsText))
    }
}
