/*
 * Supplies a RowScope composable lambda that shows only the dismissLabel string, as content for a
 * button in a dialog or action row.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds

internal object ComposableLambda10 {

    val instance: @Composable (RowScope.() -> Unit) = {
        Text(stringResource(ResourceIds.dismissLabel))
    }
}
