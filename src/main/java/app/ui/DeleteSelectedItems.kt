/*
 * Applies a delete callback to every selected item and reports how many were handled. It then
 * resets the selection, the typed password and the related menu and dialog flags.
 */
package app.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import raltatix.ru.monica.R
import raltatix.ru.monica.data.SecureItem

private class DeleteSelectedItems(
    private val items: List<SecureItem>,
    private val context: Context,
    private val selectedIds: MutableState<Set<Long>>,
    private val onDelete: (SecureItem) -> Unit,
    private val expanded: MutableState<Boolean>,
    private val password: MutableState<String>,
    private val visible: MutableState<Boolean>,
    private val pending: MutableState<Boolean>,
) {
    suspend operator fun invoke() {
        // Keeps the order of items. Selected ids that are not in items are ignored, so the count
        // covers only matched items.
        val selected = items.filter { selectedIds.value.contains(it.id) }
        selected.forEach(onDelete)
        android.widget.Toast.makeText(context, context.getString(R.string.selected_items_processed, selected.size), android.widget.Toast.LENGTH_SHORT).show()
        // Runs only after every callback has returned, so the selection stays visible while items
        // are being deleted.
        expanded.value = false
        selectedIds.value = emptySet<Long>()
        password.value = ""
        visible.value = false
        pending.value = false
    }
}
