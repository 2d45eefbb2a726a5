/*
 * Adds a case-insensitive name comparison after a delegate comparator for Mdbx databases.
 */
package raltatix.ru.monica.ime

import raltatix.ru.monica.data.LocalMdbxDatabase
import java.util.Locale

class MdbxNameTieBreakComparator(
    private val delegate: Comparator<LocalMdbxDatabase>
) : Comparator<LocalMdbxDatabase> {
    override fun compare(a: LocalMdbxDatabase, b: LocalMdbxDatabase): Int {
        val primary = delegate.compare(a, b)
        if (primary != 0) {
            return primary
        }
        // Runs only when the delegate returns 0; with root-locale lowercasing, "Vault" and "vault"
        // tie and "alpha" sorts before "Beta".
        return compareValues(a.name.lowercase(Locale.ROOT), b.name.lowercase(Locale.ROOT))
    }
}
