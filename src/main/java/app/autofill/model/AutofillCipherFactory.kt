package app.autofill.model

import raltatix.ru.monica.data.PasswordEntry

internal object AutofillCipherFactory {
    /** [username] and [password] are the decrypted values; the title falls back to them. */
    fun create(entry: PasswordEntry, query: String, username: String, password: String): AutofillCipher.Entry =
        AutofillCipher.Entry(
            id = entry.id.toString(),
            title = entry.title.ifBlank { username.ifBlank { query } },
            username = username,
            password = password,
            totp = null,
            username_ = username,
            url = entry.website.takeIf { it.isNotBlank() },
        )
}
