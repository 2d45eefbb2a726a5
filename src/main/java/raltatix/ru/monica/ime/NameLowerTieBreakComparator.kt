/*
 * Orders card wallet entries by a delegate comparator first, then by title without regard to case.
 */
package raltatix.ru.monica.ime

import app.ime.MonicaImeCardWalletEntry
import java.util.Locale

class NameLowerTieBreakComparator(
    private val delegate: Comparator<MonicaImeCardWalletEntry>
) : Comparator<MonicaImeCardWalletEntry> {
    override fun compare(a: MonicaImeCardWalletEntry, b: MonicaImeCardWalletEntry): Int {
        val primary = delegate.compare(a, b)
        if (primary != 0) {
            return primary
        }
        // Runs only when the delegate returns 0; root-locale lowercasing makes "Visa" and "visa"
        // tie, whatever the device locale.
        return compareValues(a.title.lowercase(Locale.ROOT), b.title.lowercase(Locale.ROOT))
    }
}
