/*
 * Pairs a password entry with how often it was opened and when it was last opened.
 */
package app.ui.components

import raltatix.ru.monica.data.PasswordEntry

data class PasswordQuickAccessItem(
    val entry: PasswordEntry,
    val openCount: Int,
    val lastOpenedAt: Long
)
