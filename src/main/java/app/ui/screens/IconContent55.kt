/*
 * Renders a back arrow that mirrors in right-to-left layouts; its description comes from string
 * resources, so screen readers announce a localized label.
 */
package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds

internal val IconContent55: @Composable () -> Unit = {
    Icon(
        Icons.AutoMirrored.Filled.ArrowBack,
        stringResource(ResourceIds.navigateBackDescription)
    )
}
