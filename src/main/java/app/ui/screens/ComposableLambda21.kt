/*
 * Supplies a RowScope composable lambda that shows just the dismissLabel string, as dismiss button
 * content laid out in a row.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds

internal object ComposableLambda21 {

    val instance: @Composable (RowScope.() -> Unit) = {
        Text(stringResource(ResourceIds.dismissLabel))
    }
}
