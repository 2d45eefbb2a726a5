/*
 * Shows the localized confirmLabel as Text inside the RowScope slot that
 * TimelineComposables.lambda9 forwards here.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds

internal object TimelineLambda9 {
    @Composable
    fun render(RowScope: RowScope) { Text(stringResource(ResourceIds.confirmLabel))
    }
}
