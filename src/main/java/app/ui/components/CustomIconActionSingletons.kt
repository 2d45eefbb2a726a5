/*
 * Holds shared composable lambdas for a custom icon action: a search icon with no content
 * description for the leading slot, and text labels read from string resources. Because they are
 * stored once in an object, the same lambda instances are reused wherever they are passed.
 */
package app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds

object CustomIconActionSingletons {
    val leadingIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Search,
            contentDescription = null,
        )
    }

    /**
     * confirmLabel and actionLabel show the same resource text and take a RowScope receiver, so
     * they fit slots typed as RowScope content, as Material 3 button content is.
     */
    val confirmLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(ResourceIds.custom_icon_button_label))
    }

    val actionLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(ResourceIds.custom_icon_button_label))
    }

    /**
     * dismissLabel has no receiver and reads a different resource, so it fits plain composable
     * slots.
     */
    val dismissLabel: @Composable () -> Unit = {
        Text(stringResource(ResourceIds.custom_icon_action_label))
    }
}
