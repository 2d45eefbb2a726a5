/*
 * Groups password entries that share the same URL, with their count.
 */
package raltatix.ru.monica.data

data class DuplicateUrlGroup(val url: String, val count: Int, val entries: List<PasswordEntry>)
