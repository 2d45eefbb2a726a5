/*
 * Holds one custom field's title, value, protection flag and sort position.
 */
package database

data class KeePassCustomFieldData(
    val title: String,
    val value: String,
    val isProtected: Boolean,
    val sortOrder: Int
)
