/*
 * Renders one database option as a filter chip in a lazy list, selected when its scope equals the
 * UI state's selectedDatabaseScope.
 */
package raltatix.ru.monica.ime

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.ime.MonicaImeDatabaseOption

class LazyChipRenderer(
    private val items: List<Any?>,
    private val state: MonicaImeUiState,
    private val callback: (Any?) -> Unit
) {

    @Composable
    fun renderChip(scope: LazyItemScope, index: Int) {
        // Any element that is not a MonicaImeDatabaseOption makes this cast throw
        // ClassCastException.
        val option = items[index] as MonicaImeDatabaseOption
        val selected = state.selectedDatabaseScope == option.scope
        // A click passes option.scope, not the option itself, to callback.
        val onClick = ProviderValueAction(callback, option)
        FilterChip(
            selected = selected,
            onClick = onClick,
            label = { Text(option.label) },
            leadingIcon = scopeLeadingIcon(option.scope)
        )
    }
}
