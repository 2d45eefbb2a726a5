/*
 * Breaks ties left by the wrapped comparator using the rank the vault service reports for each
 * entry, compared with compareValues.
 */
package app.vault

import java.util.Comparator

class RankTiebreakComparator(
    private val inner: Comparator<SortableEntry>,
    private val owner: MdbxVaultService
) : Comparator<SortableEntry> {
    override fun compare(a: SortableEntry, b: SortableEntry): Int {
        val primary = inner.compare(a, b)
        return if (primary != 0) primary else compareValues(owner.rankOf(a), owner.rankOf(b))
    }
}
