/*
 * Breaks ties left by the wrapped comparator by comparing the two entries' ids with compareValues.
 */
package app.vault

import java.util.Comparator

class IdTiebreakComparator(private val inner: Comparator<SortableEntry>) : Comparator<SortableEntry> {
    override fun compare(a: SortableEntry, b: SortableEntry): Int {
        val primary = inner.compare(a, b)
        return if (primary != 0) primary else compareValues(a.id, b.id)
    }
}
