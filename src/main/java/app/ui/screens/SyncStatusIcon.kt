/*
 * Shows an expand or collapse chevron driven by a shared boolean state: true draws ExpandLess and
 * false draws ExpandMore. Because it reads state.value, the icon recomposes whenever that state
 * changes.
 */
package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExpandLess
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

private class SyncStatusIcon(private val state: MutableState<Boolean>) {
    @Composable
    operator fun invoke() {
        Icon(
            imageVector = if (state.value) Icons.Default.ExpandLess else Icons.Default.ExpandMore,
            contentDescription = null,
        )
    }
}
