/*
 * Orders entries by sortKey, comparing a null key as an empty string.
 */
package app.vault

import java.util.Comparator

class KeyComparator : Comparator<SortableEntry> {
    override fun compare(a: SortableEntry, b: SortableEntry): Int =
        (a.sortKey ?: "").compareTo(b.sortKey ?: "")
}
