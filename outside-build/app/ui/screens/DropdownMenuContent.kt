/*
 * Builds the per-row menu for the item at index, with move up, move down and delete entries acting
 * on the shared list in place. Move up appears only when there is an item above, and move down
 * only when there is one below, so the swaps stay in range. Each action runs syncFields with the
 * list and focus state, then setDirty(dirtyState, false). Deleting from a one-item list blanks it
 * instead, so the list never becomes empty through this menu.
 */
package app.ui.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDownward
import androidx.compose.material.icons.filled.ArrowUpward
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds
import kotlin.collections.MutableList

internal class DropdownMenuContent(
    private val index: Int,
    private val fields: MutableList<String>,
    private val focusedIndex: MutableState<Int?>,
    private val dirtyState: MutableState<Int?>
) {
    @Composable
    fun renderMenuItems(scope: ColumnScope) {
        // Shown only from the second item on, so moveItemUp can always read fields[index - 1].
        if (index > 0) {
            val moveUp = remember(fields, index, focusedIndex) {
                { moveItemUp(fields, index, focusedIndex, dirtyState) }
            }
            androidx.compose.material3.DropdownMenuItem(
                text = { androidx.compose.material3.Text(stringResource(ResourceIds.moveUp)) },
                onClick = moveUp,
                leadingIcon = { androidx.compose.material3.Icon(Icons.Default.ArrowUpward, contentDescription = null) }
            )
        }

        // Hidden on the last item, so moveItemDown can always read fields[index + 1].
        if (index < fields.lastIndex) {
            val moveDown = remember(fields, index, focusedIndex) {
                { moveItemDown(fields, index, focusedIndex, dirtyState) }
            }
            androidx.compose.material3.DropdownMenuItem(
                text = { androidx.compose.material3.Text(stringResource(ResourceIds.moveDown)) },
                onClick = moveDown,
                leadingIcon = { androidx.compose.material3.Icon(Icons.Default.ArrowDownward, contentDescription = null) }
            )
        }

        // Delete is offered on every row, including a lone item.
        val remove = remember(fields, index, focusedIndex) {
            { removeItem(fields, index, focusedIndex, dirtyState) }
        }
        androidx.compose.material3.DropdownMenuItem(
            text = { androidx.compose.material3.Text(stringResource(ResourceIds.delete)) },
            onClick = remove,
            leadingIcon = { androidx.compose.material3.Icon(Icons.Default.Delete, contentDescription = null) }
        )
    }

    /**
     * Swaps the item with the one above. For example, index 2 of [a, b, c] gives [a, c, b].
     */
    private fun moveItemUp(fields: MutableList<String>, index: Int, focusedIndex: MutableState<Int?>, dirtyState: MutableState<Int?>) {
        val temp = fields[index - 1]
        fields[index - 1] = fields[index]
        fields[index] = temp
        // The list has already changed here, so syncFields sees the new order. All three actions
        // end with this same pair of calls.
        syncFields(fields, focusedIndex)
        setDirty(dirtyState, false)
    }

    private fun moveItemDown(fields: MutableList<String>, index: Int, focusedIndex: MutableState<Int?>, dirtyState: MutableState<Int?>) {
        val temp = fields[index + 1]
        fields[index + 1] = fields[index]
        fields[index] = temp
        syncFields(fields, focusedIndex)
        setDirty(dirtyState, false)
    }

    private fun removeItem(fields: MutableList<String>, index: Int, focusedIndex: MutableState<Int?>, dirtyState: MutableState<Int?>) {
        // A single entry is blanked rather than removed, so the list keeps one row. For example,
        // [x] becomes [""], and [a, b, c] at index 1 becomes [a, c].
        if (fields.size == 1) {
            fields[0] = ""
        } else {
            fields.removeAt(index)
        }
        syncFields(fields, focusedIndex)
        setDirty(dirtyState, false)
    }

    /**
     * Entry point that forwards to renderMenuItems.
     */
    @Composable
    fun invoke(scope: ColumnScope) {
        renderMenuItems(scope)
    }
}
