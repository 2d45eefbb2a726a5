/*
 * Row-scoped button label that shows a localized string and inherits the text style and colour
 * from the enclosing scope.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds

internal val TextButtonContent52: @Composable RowScope.() -> Unit = {
    Text(stringResource(ResourceIds.dialogButtonLabel))
}
