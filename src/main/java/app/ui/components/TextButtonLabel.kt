/*
 * Labels a button; the RowScope receiver means it can only be called inside row content such as a
 * button body.
 */
package app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
internal fun RowScope.TextButtonLabel(confirmText: String) {
    Text(confirmText)
}
