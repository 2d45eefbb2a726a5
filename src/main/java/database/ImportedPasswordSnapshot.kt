/*
 * Holds one imported password entry's fields as non-null strings; as a data class, equality
 * compares every field.
 */
package database

data class ImportedPasswordSnapshot(
    val title: String,
    val username: String,
    val website: String,
    val password: String,
    val notes: String,
    val email: String,
    val phone: String,
    val authenticatorKey: String,
)
