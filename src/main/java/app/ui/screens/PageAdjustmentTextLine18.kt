/*
 * Shows the page_adjustment_text_line_18 string resource as plain Text, styled only by the theme's
 * defaults.
 */
package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds

internal object PageAdjustmentTextLine18 {

    @Composable
    fun content() {
        Text(text = stringResource(ResourceIds.page_adjustment_text_line_18))
    }
}
