/*
 * Orders KeePass databases by a delegate comparator first, then by sortOrder.
 */
package raltatix.ru.monica.ime

import raltatix.ru.monica.data.LocalKeePassDatabase

class KeePassSortOrderTieBreakComparator(
    private val delegate: Comparator<LocalKeePassDatabase>
) : Comparator<LocalKeePassDatabase> {
    override fun compare(a: LocalKeePassDatabase, b: LocalKeePassDatabase): Int {
        val primary = delegate.compare(a, b)
        if (primary != 0) {
            return primary
        }
        // Runs only when the delegate returns 0; the smaller sortOrder comes first.
        return compareValues(a.sortOrder, b.sortOrder)
    }
}
