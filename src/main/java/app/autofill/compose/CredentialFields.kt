package app.autofill.compose

import raltatix.ru.monica.data.PasswordEntry

internal object CredentialFields {
    /** The name an entry logs in with: its username, else its email, else its phone. */
    fun primaryUsername(entry: PasswordEntry): String? =
        listOf(entry.username, entry.email, entry.phone).firstOrNull { it.isNotBlank() }
}
