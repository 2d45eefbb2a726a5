package mapper

import raltatix.ru.monica.data.PasswordEntry

object PasswordEntryMapper {
    /**
     * A new row: id 0 lets the database assign one.
     */
    fun prepareForInsert(entry: PasswordEntry): PasswordEntry = entry.copy(id = 0)

    /**
     * An entry saved over a stored one keeps the stored creation time.
     */
    fun prepareForUpdate(existing: PasswordEntry?, entry: PasswordEntry): PasswordEntry =
        if (existing == null) entry else entry.copy(createdAt = existing.createdAt)
}
