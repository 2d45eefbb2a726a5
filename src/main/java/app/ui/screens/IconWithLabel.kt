/*
 * Draws the auto-mirrored back arrow, which flips in right-to-left layouts; its accessibility
 * description is looked up from a string resource while composing, so it follows the device
 * locale.
 */
package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds

object IconWithLabel {
    val render: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = stringResource(ResourceIds.iconWithLabelDescription)
        )
    }
}
