/*
 * Carries one list row built from any of several entry kinds, along with its display text, sort
 * and search strings. Each source entry field and boundPasswordId defaults to null, so a row sets
 * only the fields that apply to it.
 */
package app.filter.state

import raltatix.ru.monica.data.PasskeyEntry
import raltatix.ru.monica.data.PasswordEntry
import raltatix.ru.monica.data.SecureItem

data class VaultV2Item(
    val key: String,
    val type: PresetFieldState,
    val title: String,
    val subtitle: String,
    val isFavorite: Boolean,
    val sortKey: String,
    val searchText: String,
    val passwordEntry: PasswordEntry? = null,
    val totpItem: SecureItem? = null,
    val secureItem: SecureItem? = null,
    val passkeyEntry: PasskeyEntry? = null,
    val boundPasswordId: Long? = null
)
