/*
 * Orders authenticator entries by a delegate comparator first, then by title without regard to
 * case.
 */
package raltatix.ru.monica.ime

import app.ime.MonicaImeAuthenticatorEntry
import java.util.Locale

class NameTieBreakComparator(
    private val delegate: Comparator<MonicaImeAuthenticatorEntry>
) : Comparator<MonicaImeAuthenticatorEntry> {
    override fun compare(a: MonicaImeAuthenticatorEntry, b: MonicaImeAuthenticatorEntry): Int {
        val primary = delegate.compare(a, b)
        if (primary != 0) return primary
        // Root-locale lowercasing keeps the order independent of the device locale, so "Mail"
        // sorts before "bank" only if its lowercase form does.
        return compareValues(a.title.lowercase(Locale.ROOT), b.title.lowercase(Locale.ROOT))
    }
}
