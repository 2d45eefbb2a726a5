package raltatix.ru.monica.ime

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.ime.MonicaImeDatabaseOption
import app.ui.components.FilterChip

class LazyChipRenderer(
    private val items: List<Any?>,
    private val state: ImeUiState,
    private val callback: (Any?) -> Unit
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    fun renderChip(scope: LazyItemScope, index: Int) {
        // This cast throws if the list holds anything but a database option.
        val option = items[index] as MonicaImeDatabaseOption
        // Selection compares scopes with equals, so options sharing a scope all show as selected.
        val selected = state.selectedDatabaseScope == option.scope
        val onClick = ProviderValueAction(callback, option)
        FilterChip(
            selected = selected,
            onClick = onClick,
            label = option.label,
            leadingIcon = scopeLeadingIcon(option.scope)
        )
    }

    override fun invoke(p1: LazyItemScope, p2: Int, p3: Composer, p4: Int) {
        renderChip(p1, p2)
    }
}
