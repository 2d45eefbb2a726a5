/*
 * Holds everything one backup carries: passwords, secure items, passkeys, password history and
 * both kinds of attachment. Custom fields sit in a map keyed by a Long id, and each key holds a
 * list of fields.
 */
package database

import attachments.PortableAttachments
import raltatix.ru.monica.data.CustomField
import raltatix.ru.monica.data.PasskeyEntry
import raltatix.ru.monica.data.PasswordEntry
import raltatix.ru.monica.data.PasswordHistoryEntry
import raltatix.ru.monica.data.SecureItem

data class BackupContent(
    val passwords: List<PasswordEntry>,
    val secureItems: List<SecureItem>,
    val passkeys: List<PasskeyEntry>,
    val customFieldsMap: Map<Long, List<CustomField>>,
    val passwordHistory: List<PasswordHistoryEntry>,
    val portableAttachments: PortableAttachments.Bundle,
    val attachments: List<SecureItemAttachment>
)
