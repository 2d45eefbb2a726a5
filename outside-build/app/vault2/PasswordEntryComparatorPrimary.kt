/*
 * Orders password entries by ascending timestamp; equal timestamps compare as zero.
 */
package app.vault2

import raltatix.ru.monica.data.PasswordEntry

class PasswordEntryComparatorPrimary : Comparator<PasswordEntry> {
    override fun compare(a: PasswordEntry, b: PasswordEntry): Int = compareValues(a.timestamp, b.timestamp)
}
