/*
 * Lazy-list item for the secure item linked to a password entry. It offers navigate, unlink and
 * delete actions through SecureItemLinkSection, using the view model and two pieces of shared
 * state.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.vault2.PasswordViewModel
import raltatix.ru.monica.data.PasswordEntry
import raltatix.ru.monica.data.SecureItem

internal class SecureItemLinkItem(
    private val entry: PasswordEntry,
    private val settings: State<SecureItem?>,
    private val onOpen: (Long) -> Unit,
    private val viewModel: PasswordViewModel,
    private val selected: MutableState<Boolean>,
    private val pending: MutableState<PasswordEntry?>
) {
    @Composable
    fun renderItem(scope: LazyItemScope) {
        SecureItemLinkSection(
            item = selectedSecureItem(settings),
            hasLinkedItem = entry.linkedItemId != null,
            onNavigate = { selectedSecureItem(settings)?.let { onOpen(it.id) } },
            onUnlink = { openDialog(selected, true) },
            onDeleteLinked = {
                viewModel.updateLinkedItem(entry.id, null)
                setEntry(pending, entry.copy(linkedItemId = null))
            }
        )
    }
}
