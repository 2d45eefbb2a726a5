package app.ui.screens

import androidx.compose.runtime.MutableState
import raltatix.ru.monica.data.SecureItem

/** Records [item] as the wallet item the pending action (delete, erase, remove) applies to. */
internal fun setActiveItem(activeItem: MutableState<SecureItem?>, item: SecureItem) {
    activeItem.value = item
}
