/*
 * Builds the strings under which items count as duplicates. Each builder joins a fixed list of
 * fields with a control-character separator, trimming and lowercasing titles, names and sites but
 * keeping passwords and item data exact. The extension helpers pass one PasswordEntry field each
 * through a decrypt function the caller supplies.
 */
package raltatix.ru.monica.data.dedup

import java.util.Locale
import raltatix.ru.monica.data.PasskeyEntry
import raltatix.ru.monica.data.PasswordEntry
import raltatix.ru.monica.data.SecureItem

/**
 * A separator that ordinary text rarely holds keeps field borders apart: joined with a space,
 * title "a b" plus user "c" would give the same key as title "a" plus user "b c".
 */
private const val KEY_SEPARATOR = '\u001F'

private fun folded(value: String) = value.trim().lowercase(Locale.ROOT)

object PasswordDuplicateKeyBuilder {
    // Trailing slashes are dropped from the website, so " Site.com/ " and "site.com" match, while
    // passwords that differ only in case still give different keys.
    fun buildKey(
        itemType: String,
        title: String,
        username: String,
        password: String,
        website: String,
        authenticatorKey: String,
        notes: String,
        sshKeyData: String
    ): String = listOf(
        itemType, folded(title), folded(username), password, folded(website).trimEnd('/'),
        authenticatorKey.trim(), notes.trim(), sshKeyData.trim()
    ).joinToString(KEY_SEPARATOR.toString())
}

object SecureItemDuplicateKeyBuilder {
    fun buildKey(item: SecureItem): String =
        listOf(item.itemType.name, folded(item.title), item.itemData, item.notes.trim())
            .joinToString(KEY_SEPARATOR.toString())
}

object PasskeyDuplicateKeyBuilder {
    fun buildKey(entry: PasskeyEntry): String =
        listOf(folded(entry.rpId), entry.userId, folded(entry.userName))
            .joinToString(KEY_SEPARATOR.toString())
}

fun PasswordEntry.decryptedTitle(decrypt: (String) -> String) = decrypt(title)
fun PasswordEntry.decryptedUsername(decrypt: (String) -> String) = decrypt(username)
fun PasswordEntry.decryptedPassword(decrypt: (String) -> String) = decrypt(password)
fun PasswordEntry.decryptedWebsite(decrypt: (String) -> String) = decrypt(website)
fun PasswordEntry.decryptedAuthenticatorKey(decrypt: (String) -> String) = decrypt(authenticatorKey)
fun PasswordEntry.decryptedNotes(decrypt: (String) -> String) = decrypt(notes)
fun PasswordEntry.decryptedSshKeyData(decrypt: (String) -> String) = decrypt(sshKeyData)
