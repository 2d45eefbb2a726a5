/*
 * Renders one lazy-list row as a suggested password entry, chosen by the item index from entries.
 */
package raltatix.ru.monica.autofill_ng

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import passwordlist.PasswordListItem
import raltatix.ru.monica.data.PasswordEntry

class PasswordEntryRowRenderer(
    private val entries: List<PasswordEntry>,
    private val isSelected: Boolean,
    private val isExpanded: Boolean,
    private val onClick: (PasswordEntry) -> Unit,
    private val onLongClick: (PasswordEntry) -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        itemScope: LazyItemScope,
        index: Int,
    ) {
        val entry = entries[index]
        // No showPassword flag is passed here; the selected and expanded flags are the same for
        // every index, and the index must lie inside entries.
        PasswordListItem.suggestedPasswordListItem(
            entry = entry,
            isSelected = isSelected,
            isExpanded = isExpanded,
            onClick = onClick,
            onLongClick = onLongClick,
        )
    }
}
