/*
 * Draws the auto-mirrored back arrow, which flips in right-to-left layouts, with a localized
 * navigate-back description that screen readers announce.
 */
package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds

internal val IconContent10: @Composable () -> Unit = {
    Icon(
        Icons.AutoMirrored.Filled.ArrowBack,
        stringResource(ResourceIds.navigateBackDescription)
    )
}
