/*
 * Holds a raw SecureItem list and a PasswordEntry lookup keyed by Long; both start empty by
 * default.
 */
package app.filter.state

import raltatix.ru.monica.data.PasswordEntry
import raltatix.ru.monica.data.SecureItem

data class VaultV2ComputedListState(
    val allItemsRaw: List<SecureItem> = emptyList(),
    val passwordById: Map<Long, PasswordEntry> = emptyMap()
)
