/*
 * Provides a RowScope composable lambda that renders the dismissLabel string alone, as the content
 * of a button inside a row.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds

internal object ComposableLambda6 {

    val instance: @Composable (RowScope.() -> Unit) = {
        Text(stringResource(ResourceIds.dismissLabel))
    }
}
