/*
 * Shows the recover_subtitle string resource as plain Text, styled only by the surrounding theme's
 * defaults, nothing else.
 */
package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds

internal object PageAdjustmentTextLine19 {

    @Composable
    fun content() {
        Text(text = stringResource(ResourceIds.recover_subtitle))
    }
}
