/*
 * Draws one row of up to three icon buttons for the field at index. The first marks a selection
 * and records which field it was. The second calls toggleFieldVisibility for index. The third
 * hands all the shared state to removeFieldAt. The callbacks write into MutableState and
 * snapshot-list objects supplied by the caller, and those writes drive recomposition. The visible
 * flag only chooses the eye icon and is not read by any callback.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import I0.H_2

class FieldRowContent(
    private val index: Int,
    private val fields: SnapshotStateList<String>,
    private val selectedState: MutableState<Boolean>,
    private val indexState: MutableState<Int>,
    private val removed: H_2<Int, Boolean>,
    private val visible: Boolean,
    private val pending: H_2<Int, String>,
    private val focusState: MutableState<Int>
) {
    @Composable
    fun renderFieldRow() {
        Row {
            // This lambda is remembered per index, so recomposition reuses it unless the row is
            // rebuilt for another index.
            val onSelect = remember(index) { {
                selectedState.value = true
                indexState.value = index
            } }
            IconButton(onClick = onSelect) {
                Icon(Icons.Default.Refresh, contentDescription = null)
            }
            val onRemove = remember(index) { {
                toggleFieldVisibility(removed, index)
            } }
            IconButton(onClick = onRemove) {
                Icon(
                    if (visible) Icons.Default.VisibilityOff else Icons.Default.Visibility,
                    contentDescription = null
                )
            }
            // Removal is only offered while more than one field exists
            if (fields.size > 1) {
                // The key includes the list as well as index, because this callback passes fields
                // on to removeFieldAt.
                val onApply = remember(fields, index) { {
                    removeFieldAt(fields, pending, removed, focusState, indexState, index)
                } }
                IconButton(onClick = onApply) {
                    Icon(Icons.Default.Delete, contentDescription = null)
                }
            }
        }
    }
}
