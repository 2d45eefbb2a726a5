/*
 * Shows a clear icon button only while the text read through getFieldText(state) is not blank.
 * Pressing it writes an empty string back through setFieldText.
 */
package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

internal class ClearIconContent(
    private val state: MutableState<String>
) {
    @Composable
    fun renderClearButton() {
        // Whitespace-only text counts as blank, so no button is drawn for it.
        if (getFieldText(state).isNotBlank()) {
            // The click lambda is remembered per state object, so recompositions reuse the same
            // instance.
            val clear = remember(state) {
                { clearField(state) }
            }

            IconButton(
                onClick = clear
            ) {
                Icon(Icons.Default.Clear, contentDescription = null)
            }
        }
    }

    private fun clearField(state: MutableState<String>) {
        setFieldText(state, "")
    }

    @Composable
    fun invoke() {
        renderClearButton()
    }
}
