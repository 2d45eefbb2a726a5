/*
 * Orders password entries by ascending timestamp, with equal timestamps giving zero.
 */
package app.vault2

import raltatix.ru.monica.data.PasswordEntry

class PasswordEntryComparatorSecondary : Comparator<PasswordEntry> {
    override fun compare(a: PasswordEntry, b: PasswordEntry): Int = compareValues(a.timestamp, b.timestamp)
}
