/*
 * Maps unlock methods to the strings they are persisted as and resolves a stored string back to a
 * method.
 */
package raltatix.ru.monica.data

enum class UnlockMethod(val storedValue: String) {
    MASTER_PASSWORD("password"),
    KEY_FILE("key_file"),
    MASTER_PASSWORD_AND_KEY_FILE("password+key_file"),
    DEVICE_KEY("device_key");

    companion object {
        fun fromStoredValue(value: String?): UnlockMethod {
            // Accepts either the stored value or the enum name, ignoring case, so
            // "password+key_file" and "MASTER_PASSWORD_AND_KEY_FILE" match alike; null or unknown
            // input gives MASTER_PASSWORD.
            return entries.firstOrNull { method ->
                method.storedValue.equals(value, ignoreCase = true) ||
                    method.name.equals(value, ignoreCase = true)
            } ?: MASTER_PASSWORD
        }
    }
}
