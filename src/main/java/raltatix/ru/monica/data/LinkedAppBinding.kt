/*
 * Pairs an app's package name with its app name in one value.
 */
package raltatix.ru.monica.data

data class LinkedAppBinding(
    val packageName: String,
    val appName: String
)
