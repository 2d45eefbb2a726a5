/*
 * Wraps another comparator and breaks its ties by lowercased title, so titles differing only in
 * letter case still compare equal.
 */
package app.vault

import java.util.Comparator

class CaseFoldSecondaryComparator(private val inner: Comparator<SortableEntry>) : Comparator<SortableEntry> {
    override fun compare(a: SortableEntry, b: SortableEntry): Int {
        val primary = inner.compare(a, b)
        return if (primary != 0) primary else a.title.lowercase().compareTo(b.title.lowercase())
    }
}
