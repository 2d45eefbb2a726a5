/*
 * Passes every selected item to a move callback and shows how many were processed. It then clears
 * the selection, the typed password and the menu and dialog flags.
 */
package app.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import raltatix.ru.monica.R
import raltatix.ru.monica.data.SecureItem

private class MoveSelectedItems(
    private val items: List<SecureItem>,
    private val context: Context,
    private val selectedIds: MutableState<Set<Long>>,
    private val onMove: (SecureItem) -> Unit,
    private val expanded: MutableState<Boolean>,
    private val password: MutableState<String>,
    private val visible: MutableState<Boolean>,
    private val pending: MutableState<Boolean>,
) {
    suspend operator fun invoke() {
        // Matching follows the order of items. Selected ids that are absent from items are dropped
        // and not counted.
        val selected = items.filter { selectedIds.value.contains(it.id) }
        selected.forEach(onMove)
        android.widget.Toast.makeText(context, context.getString(R.string.selected_items_processed, selected.size), android.widget.Toast.LENGTH_SHORT).show()
        // The reset happens only after all move callbacks finish, so a thrown callback leaves the
        // selection and dialog as they were.
        expanded.value = false
        selectedIds.value = emptySet<Long>()
        password.value = ""
        visible.value = false
        pending.value = false
    }
}
