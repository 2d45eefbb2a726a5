/*
 * Looks for a stored password entry that matches an imported snapshot. findFirstMatch gets
 * candidates from the repository using title, username and website, then checks each one with
 * matchesEntry. matchesEntry compares the text fields after normalizing them, then compares the
 * password, which may be encrypted on either side. The first candidate that passes is returned, or
 * null if none does.
 */
package database

import app.vault.PasswordSyncRepository
import crypto2.CryptoManager
import raltatix.ru.monica.data.PasswordEntry

object PasswordEntryMatcher {

    /**
     * Null becomes empty, so a null field matches a blank or whitespace-only one, and CRLF becomes
     * LF before trimming, so "a\r\nb" equals "a\nb".
     */
    private fun normalize(value: String?): String =
        value?.replace("\r\n", "\n")?.trim().orEmpty()

    private fun matchesNormalized(left: String?, right: String?): Boolean {
        return normalize(left) == normalize(right)
    }

    private fun matchesEntry(
        entry: raltatix.ru.monica.data.PasswordEntry,
        snapshot: ImportedPasswordSnapshot,
        cryptoManager: CryptoManager
    ): Boolean {
        if (!matchesNormalized(entry.title, snapshot.title)) return false
        if (!matchesNormalized(entry.username, snapshot.username)) return false
        if (!matchesNormalized(entry.website, snapshot.website)) return false
        if (!matchesNormalized(entry.notes, snapshot.notes)) return false
        if (!matchesNormalized(entry.email, snapshot.email)) return false
        if (!matchesNormalized(entry.phone, snapshot.phone)) return false
        if (!matchesNormalized(entry.authenticatorKey, snapshot.authenticatorKey)) return false

        if (entry.password == snapshot.password) return true

        // Either side may hold the encrypted form; compare after decrypting.
        val decryptedEntryPassword = runCatching { cryptoManager.decrypt(entry.password) }.getOrNull()
        if (decryptedEntryPassword == snapshot.password) return true

        // Also matches when both values decrypt to the same plaintext; the null check stops two
        // failed decryptions from counting as equal.
        val decryptedSnapshotPassword = runCatching { cryptoManager.decrypt(snapshot.password) }.getOrNull()
        return decryptedSnapshotPassword != null && decryptedSnapshotPassword == decryptedEntryPassword
    }

    suspend fun findFirstMatch(
        repository: app.vault.PasswordSyncRepository,
        cryptoManager: CryptoManager,
        snapshot: ImportedPasswordSnapshot,
        preferFullScan: Boolean
    ): raltatix.ru.monica.data.PasswordEntry? {
        // preferFullScan only picks which repository lookup supplies the candidates; both get the
        // same three keys.
        val candidates = if (preferFullScan) {
            repository.findEntriesByLowercaseKeys(snapshot.title, snapshot.username, snapshot.website)
        } else {
            repository.queryEntriesByLowercaseKeys(snapshot.title, snapshot.username, snapshot.website)
        }
        candidates.forEach { entry ->
            if (matchesEntry(entry, snapshot, cryptoManager)) {
                return entry
            }
        }
        return null
    }
}
