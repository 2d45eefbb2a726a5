/*
 * Orders entries by the wrapped comparator, and only on a tie compares names lowercased, so letter
 * case alone never separates them.
 */
package app.vault

import java.util.Comparator

class CaseFoldComparator(private val inner: Comparator<SortableEntry>) : Comparator<SortableEntry> {
    override fun compare(a: SortableEntry, b: SortableEntry): Int {
        val primary = inner.compare(a, b)
        return if (primary != 0) primary else a.name.lowercase().compareTo(b.name.lowercase())
    }
}
