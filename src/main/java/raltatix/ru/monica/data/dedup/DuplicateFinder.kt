/*
 * Finds groups of duplicate password entries, secure items and passkeys, and reports each group as
 * a DuplicateGroup. Each kind is bucketed by a string key from its key builder, and password
 * fields are decrypted through CryptoManager first. Buckets with more than one member become
 * groups, and their members are ordered so that the first one is the one to keep. find indexes
 * custom fields by entry once, runs the three groupings, and merges the results into one sorted
 * list along with a count of the items it analyzed.
 */
package raltatix.ru.monica.data.dedup

import crypto2.CryptoManager
import java.util.Locale
import raltatix.ru.monica.data.CustomField
import raltatix.ru.monica.data.PasskeyEntry
import raltatix.ru.monica.data.PasswordEntry
import raltatix.ru.monica.data.SecureItem

class DuplicateFinder(private val cryptoManager: CryptoManager) {

    data class FindResult(
        val groups: List<DuplicateGroup>,
        val analyzedItems: Int
    )

    fun find(
        passwordEntries: List<PasswordEntry>,
        customFields: List<CustomField>,
        secureItems: List<SecureItem>,
        passkeyEntries: List<PasskeyEntry>
    ): FindResult {
        val groups = mutableListOf<DuplicateGroup>()

        /**
         * Custom fields are indexed once by entryId so that the password priority can look up each
         * entry's list in the map instead of scanning every field per entry; the priority only
         * uses each list's size.
         */
        val customFieldsByEntry = customFields
            .sortedWith(compareBy<CustomField> { it.sortOrder }.thenBy { it.id })
            .groupBy { it.entryId }

        findPasswordGroups(passwordEntries, customFieldsByEntry).forEach { group ->
            groups.add(
                DuplicateGroup(
                    itemType = DuplicateItemType.PASSWORD,
                    groupKey = group.groupKey,
                    representativeId = "password:${group.keeper.id}",
                    totalCount = group.entries.size,
                    activeItemIds = group.entries.map { "password:${it.id}" }
                )
            )
        }

        findSecureItemGroups(secureItems).forEach { group ->
            groups.add(
                DuplicateGroup(
                    itemType = DuplicateItemType.SECURE_ITEM,
                    groupKey = group.groupKey,
                    representativeId = "secure:${group.keeper.id}",
                    totalCount = group.items.size,
                    activeItemIds = group.items.map { "secure:${it.id}" }
                )
            )
        }

        /**
         * Passkeys are grouped inline, and their ids use credentialId rather than a row id. Within
         * a group, members are ordered only by createdAt, so the oldest passkey becomes the
         * representative and favorites play no part.
         */
        val passkeyGroups = passkeyEntries
            .groupingBy { passkeyKey(it) }
            .fold(emptyList<PasskeyEntry>()) { entries, entry -> entries + entry }
        passkeyGroups.forEach { (key, entries) ->
            if (entries.size > 1) {
                val sorted = entries.sortedBy { it.createdAt }
                val representative = sorted.firstOrNull()
                if (representative != null) {
                    groups.add(
                        DuplicateGroup(
                            itemType = DuplicateItemType.PASSKEY,
                            groupKey = key,
                            representativeId = "passkey:${representative.credentialId}",
                            totalCount = sorted.size,
                            activeItemIds = sorted.map { "passkey:${it.credentialId}" }
                        )
                    )
                }
            }
        }

        /**
         * Groups are ordered by the DuplicateItemType ordinal, then by key. analyzedItems is the
         * sum of the three item lists; custom fields are not counted because they only feed
         * password priority.
         */
        return FindResult(
            groups = groups.sortedWith(
                compareBy<DuplicateGroup> { it.itemType.ordinal }
                    .thenBy { it.groupKey }
            ),
            analyzedItems = passwordEntries.size + secureItems.size + passkeyEntries.size
        )
    }

    fun findPasswordGroups(
        passwordEntries: List<PasswordEntry>,
        customFieldsByEntry: Map<Long, List<CustomField>>
    ): List<PasswordDuplicateGroup> {
        // Folding appends each entry to its key's list, so every bucket keeps the input order of
        // its entries before the sort below.
        val passwordGroups = passwordEntries
            .groupingBy { passwordKey(it) }
            .fold(emptyList<PasswordEntry>()) { entries, entry -> entries + entry }
        return passwordGroups
            .filterValues { it.size > 1 }
            .map { (key, entries) ->
                // Non-favorites first, then by priority, then oldest first.
                val sorted = entries.sortedWith(
                    compareBy<PasswordEntry> { if (it.isFavorite) 1 else 0 }
                        .thenBy { passwordPriority(it, customFieldsByEntry[it.id] ?: emptyList()) }
                        .thenBy { it.createdAt.time }
                )
                // The filter above leaves at least two entries per bucket, so sorted.first()
                // cannot throw here.
                PasswordDuplicateGroup(groupKey = key, keeper = sorted.first(), entries = sorted)
            }
            .sortedWith(
                compareBy<PasswordDuplicateGroup> { it.groupKey }
                    .thenBy { it.keeper.title.lowercase(Locale.ROOT) }
                    .thenBy { it.keeper.username.lowercase(Locale.ROOT) }
                    .thenByDescending { it.entries.size }
            )
    }

    /**
     * Follows the same bucket, filter and sort scheme as findPasswordGroups, but priority comes
     * from the size of the item's decrypted data instead of custom fields.
     */
    fun findSecureItemGroups(secureItems: List<SecureItem>): List<SecureItemDuplicateGroup> {
        val secureItemGroups = secureItems
            .groupingBy { secureItemKey(it) }
            .fold(emptyList<SecureItem>()) { items, item -> items + item }
        return secureItemGroups
            .filterValues { it.size > 1 }
            .map { (key, items) ->
                // Non-favorites first, then by priority, then oldest first.
                val sorted = items.sortedWith(
                    compareBy<SecureItem> { if (it.isFavorite) 1 else 0 }
                        .thenBy { secureItemPriority(it) }
                        .thenBy { it.createdAt.time }
                )
                // Example: two non-favorite items whose decrypted itemData is 10 and 40 characters
                // long get priorities -10 and -40, so the 40-character item is the keeper.
                SecureItemDuplicateGroup(groupKey = key, keeper = sorted.first(), items = sorted)
            }
            .sortedWith(
                compareBy<SecureItemDuplicateGroup> { it.groupKey }
                    .thenBy { it.keeper.itemType.ordinal }
                    .thenBy { it.keeper.title.lowercase(Locale.ROOT) }
                    .thenByDescending { it.items.size }
            )
    }

    /**
     * Every field is passed through decryptDataIfMonicaCiphertext before the key is built, so
     * matching rests on the plaintext values rather than on the stored ciphertext.
     */
    private fun passwordKey(entry: PasswordEntry): String {
        val decrypt = cryptoManager::decryptDataIfMonicaCiphertext
        return PasswordDuplicateKeyBuilder.buildKey(
            itemType = entry.loginType,
            title = entry.decryptedTitle(decrypt),
            username = entry.decryptedUsername(decrypt),
            password = entry.decryptedPassword(decrypt),
            website = entry.decryptedWebsite(decrypt),
            authenticatorKey = entry.decryptedAuthenticatorKey(decrypt),
            notes = entry.decryptedNotes(decrypt),
            sshKeyData = entry.decryptedSshKeyData(decrypt)
        )
    }

    private fun secureItemKey(item: SecureItem): String = SecureItemDuplicateKeyBuilder.buildKey(item)

    private fun passkeyKey(entry: PasskeyEntry): String = PasskeyDuplicateKeyBuilder.buildKey(entry)

    // Lower values sort first, so entries with more custom fields come first.
    private fun passwordPriority(entry: PasswordEntry, customFields: List<CustomField>): Int =
        -customFields.size

    // Lower values sort first, so items holding more data come first.
    private fun secureItemPriority(item: SecureItem): Int =
        -cryptoManager.decryptDataIfMonicaCiphertext(item.itemData).length
}
