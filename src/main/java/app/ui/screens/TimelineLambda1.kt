/*
 * Draws the back-arrow icon in its AutoMirrored variant, which flips direction in right-to-left
 * layouts, and labels it for accessibility services with the localized navigationIconDescription
 * string.
 */
package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds
import androidx.compose.material.icons.automirrored.filled.ArrowBack

internal object TimelineLambda1 {
    @Composable
    fun render() {
        Icon(
            Icons.AutoMirrored.Filled.ArrowBack,
            stringResource(ResourceIds.navigationIconDescription),
        )
    }
}
