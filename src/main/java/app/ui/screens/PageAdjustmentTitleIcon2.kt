/*
 * Draws the auto-mirrored back arrow, which flips in right-to-left layouts. It has a localized
 * content description, so screen readers announce it, unlike the decorative icon slots.
 */
package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds
import androidx.compose.material.icons.automirrored.filled.ArrowBack

internal object PageAdjustmentTitleIcon2 {

    @Composable
    fun content() {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = stringResource(ResourceIds.page_adjustment_title_icon_description)
        )
    }
}
