/*
 * Shows the localized dismissLabel string as a Text, filling the RowScope slot that
 * TimelineComposables.lambda10 forwards here.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds

internal object TimelineLambda10 {
    @Composable
    fun render(RowScope: RowScope) { Text(stringResource(ResourceIds.dismissLabel))
    }
}
