/*
 * Holds two reusable composable labels whose receiver is RowScope.
 */
package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds

object QuickStatusDialogsComposables {
    /**
     * This label is a fixed literal rather than a string resource, so unlike the one below it does
     * not change with the app's locale.
     */
    val syncNowLambda: @Composable RowScope.() -> Unit = {
        Text("立即同步")
    }

    val quickStatusIconLambda: @Composable RowScope.() -> Unit = {
        Text(stringResource(ResourceIds.quickStatusDialogButtonLabel))
    }
}
