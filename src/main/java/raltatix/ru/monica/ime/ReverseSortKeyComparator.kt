/*
 * Sorts favorite card wallet entries first, because the swapped arguments put true before false.
 */
package raltatix.ru.monica.ime

import app.ime.MonicaImeCardWalletEntry

class ReverseSortKeyComparator : Comparator<MonicaImeCardWalletEntry> {
    override fun compare(a: MonicaImeCardWalletEntry, b: MonicaImeCardWalletEntry): Int =
        compareValues(b.isFavorite, a.isFavorite)
}
