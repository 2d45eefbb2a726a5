/*
 * Lists each RSA key size as a dropdown item labelled in bits, so 2048 is shown as "2048 bits".
 * Picking an item sets the shared expanded state to false and then passes the size to onSelect.
 */
package app.ui.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

private class SshKeyRsaSizeMenuContent(
    private val sizes: List<Int>,
    private val onSelect: (Int) -> Unit,
    private val expanded: MutableState<Boolean>,
) {
    @Composable
    fun ColumnScope.renderMenuItems() {
        // Items keep the order of the sizes list, and an empty list yields an empty menu.
        sizes.forEach { size ->
            DropdownMenuItem(
                text = { Text("$size bits") },
                onClick = {
                    selectRsaSize(onSelect, size, expanded)
                },
            )
        }
    }
}

// Closes the menu before reporting the chosen key size
private fun selectRsaSize(
    onSelect: (Int) -> Unit,
    size: Int,
    expanded: MutableState<Boolean>,
) {
    setRsaMenuVisible(expanded, visible = false)
    onSelect(size)
}

/**
 * Writing the MutableState makes Compose recompose whatever reads it.
 */
internal fun setRsaMenuVisible(expanded: MutableState<Boolean>, visible: Boolean) {
    expanded.value = visible
}
