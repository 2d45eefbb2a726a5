/*
 * Shows the playkit_version_text string resource as plain Text, styled only by the surrounding
 * theme's defaults.
 */
package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds

internal object PageAdjustmentTextLine17 {

    @Composable
    fun content() {
        Text(text = stringResource(ResourceIds.playkit_version_text))
    }
}
