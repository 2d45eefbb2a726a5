/*
 * Adds a case-insensitive name comparison after a delegate comparator for KeePass databases.
 */
package raltatix.ru.monica.ime

import raltatix.ru.monica.data.LocalKeePassDatabase
import java.util.Locale

class KeePassNameTieBreakComparator(
    private val delegate: Comparator<LocalKeePassDatabase>
) : Comparator<LocalKeePassDatabase> {
    override fun compare(a: LocalKeePassDatabase, b: LocalKeePassDatabase): Int {
        val primary = delegate.compare(a, b)
        if (primary != 0) {
            return primary
        }
        // Runs only when the delegate returns 0; Locale.ROOT keeps the order the same on any
        // device locale, so "Work" and "work" tie.
        return compareValues(a.name.lowercase(Locale.ROOT), b.name.lowercase(Locale.ROOT))
    }
}
