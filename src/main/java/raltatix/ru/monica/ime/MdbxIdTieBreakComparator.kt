/*
 * Orders Mdbx databases by a delegate comparator first, with id as the final tie-break.
 */
package raltatix.ru.monica.ime

import raltatix.ru.monica.data.LocalMdbxDatabase

class MdbxIdTieBreakComparator(
    private val delegate: Comparator<LocalMdbxDatabase>
) : Comparator<LocalMdbxDatabase> {
    override fun compare(a: LocalMdbxDatabase, b: LocalMdbxDatabase): Int {
        val primary = delegate.compare(a, b)
        if (primary != 0) {
            return primary
        }
        // Runs only when the delegate returns 0; the smaller id comes first.
        return compareValues(a.id, b.id)
    }
}
