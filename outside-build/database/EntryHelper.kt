/*
 * Decides whether password entries, secure items and passkeys go into an export for a given
 * ExportScope, and strips sync links from records by returning changed copies. ALL_OFFLINE accepts
 * every record. MONICA_LOCAL_ONLY accepts records with no link, plus linked ones that the
 * emptiness checks judge empty. The object keeps no state, so its calls can run in any order.
 */
package database

import raltatix.ru.monica.data.ItemStatus
import raltatix.ru.monica.data.PasskeyEntry
import raltatix.ru.monica.data.PasswordEntry
import raltatix.ru.monica.data.SecureItem
import raltatix.ru.monica.data.isLocalOnlyItem
import raltatix.ru.monica.data.isNoneState
import raltatix.ru.monica.data.resolveItemStatus

/**
 * Exactly the KeePass and Mivera link fields are cleared by clearPasswordFields and
 * resetSecureItem.
 */
internal object EntryHelper {

    /**
     * Only a KeePass-linked entry that has no passkey can count as empty.
     */
    fun isEmptyPasswordEntry(entry: PasswordEntry): Boolean {
        if (entry.keepassDatabaseId == null) return false
        if (entry.passkeyId != null) return false

        // Because && binds tighter than ||, this reads as a blank username and either a KeePass
        // entry UUID or both password and email blank. For example, username "", keepassEntryUuid
        // "u" and password "p" gives true.
        val hasNoCredentials = entry.username.isNullOrBlank() &&
                (entry.keepassEntryUuid != null ||
                        entry.password.isNullOrBlank() &&
                        entry.email.isNullOrBlank())

        return hasNoCredentials
    }

    fun isEmptySecureItem(item: SecureItem): Boolean {
        val status = resolveItemStatus(item)
        // Only items whose resolved status is Linked can count as empty. They are empty when both
        // KeePass UUIDs are null or blank.
        if (status !is ItemStatus.Linked) return false

        return item.keepassEntryUuid.isNullOrBlank() && item.keepassGroupUuid.isNullOrBlank()
    }

    /**
     * Returns a copy with the KeePass and Mivera fields nulled and miveraLocalModified false.
     * Every other field, mdbxDatabaseId included, keeps its value.
     */
    fun clearPasswordFields(entry: PasswordEntry): PasswordEntry {
        return entry.copy(
            keepassDatabaseId = null,
            keepassGroupPath = null,
            keepassEntryUuid = null,
            keepassGroupUuid = null,
            keepassLastSyncedAt = null,
            keepassEntryVersion = null,
            miveraVaultId = null,
            miveraCipherId = null,
            miveraFolderId = null,
            miveraRevisionDate = null,
            miveraLocalModified = false
        )
    }

    /**
     * Clears the same link fields as clearPasswordFields and also sets the status string to
     * "NONE".
     */
    fun resetSecureItem(item: SecureItem): SecureItem {
        return item.copy(
            keepassDatabaseId = null,
            keepassGroupPath = null,
            keepassEntryUuid = null,
            keepassGroupUuid = null,
            keepassLastSyncedAt = null,
            keepassEntryVersion = null,
            miveraVaultId = null,
            miveraCipherId = null,
            miveraFolderId = null,
            miveraRevisionDate = null,
            miveraLocalModified = false,
            status = "NONE"
        )
    }

    fun matchesPasswordScope(entry: PasswordEntry, scope: ExportScope): Boolean {
        return when (scope) {
            ExportScope.ALL_OFFLINE -> true
            // Local-only export keeps unlinked entries plus entries judged empty above.
            ExportScope.MONICA_LOCAL_ONLY ->
                (entry.keepassDatabaseId == null && entry.mdbxDatabaseId == null && entry.miveraVaultId == null) ||
                    isEmptyPasswordEntry(entry)
        }
    }

    fun matchesSecureItemScope(item: SecureItem, scope: ExportScope): Boolean {
        return when (scope) {
            ExportScope.ALL_OFFLINE -> true
            ExportScope.MONICA_LOCAL_ONLY -> item.isLocalOnlyItem() || isEmptySecureItem(item)
        }
    }

    fun matchesPasskeyScope(passkey: PasskeyEntry, scope: ExportScope): Boolean {
        return when (scope) {
            ExportScope.ALL_OFFLINE -> true
            ExportScope.MONICA_LOCAL_ONLY -> passkey.isNoneState()
        }
    }
}
