/*
 * Orders card wallet entries by a delegate comparator first, then by typeLabel.
 */
package raltatix.ru.monica.ime

import app.ime.MonicaImeCardWalletEntry

class SortKeyTieBreakComparator(
    private val delegate: Comparator<MonicaImeCardWalletEntry>
) : Comparator<MonicaImeCardWalletEntry> {
    override fun compare(a: MonicaImeCardWalletEntry, b: MonicaImeCardWalletEntry): Int {
        val primary = delegate.compare(a, b)
        if (primary != 0) {
            return primary
        }
        // Runs only when the delegate returns 0; entries then sort in ascending typeLabel order.
        return compareValues(a.typeLabel, b.typeLabel)
    }
}
