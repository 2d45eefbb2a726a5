/*
 * Shows an icon button that flips the shared isExpanded flag on each tap and draws its icon from
 * FilterHeaderIconContent built on that same state.
 */
package app.ui.components

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class FilterHeaderContent(
    private val isExpanded: MutableState<Boolean>
) {
    @Composable
    fun HeaderContent() {
        IconButton(onClick = { isExpanded.value = !isExpanded.value }) {
            FilterHeaderIconContent(isExpanded)()
        }
    }
}
