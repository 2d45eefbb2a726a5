/*
 * Runs the given composable content as-is in a column scope, adding no layout.
 */
package app.ui.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

@Composable
internal fun ColumnScope.renderPopupContent(
    content: @Composable () -> Unit
) {
    content()
}
