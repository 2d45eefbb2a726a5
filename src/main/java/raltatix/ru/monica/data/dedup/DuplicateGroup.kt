/*
 * Data holders for sets of items that share a duplicate key: one summary form keyed by item kind
 * and string ids, and two forms that carry the password entries or secure items themselves, with
 * one marked as keeper.
 */
package raltatix.ru.monica.data.dedup

import raltatix.ru.monica.data.PasswordEntry
import raltatix.ru.monica.data.SecureItem

enum class DuplicateItemType { PASSWORD, SECURE_ITEM, PASSKEY }

data class DuplicateGroup(
    val itemType: DuplicateItemType,
    val groupKey: String,
    val representativeId: String,
    val totalCount: Int,
    val activeItemIds: List<String>
)

data class PasswordDuplicateGroup(
    val groupKey: String,
    val keeper: PasswordEntry,
    val entries: List<PasswordEntry>
)

data class SecureItemDuplicateGroup(
    val groupKey: String,
    val keeper: SecureItem,
    val items: List<SecureItem>
)
