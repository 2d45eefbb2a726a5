/*
 * Adds a case-insensitive name comparison after a delegate comparator for vaults, where the name
 * is displayName or, if that is null, email.
 */
package raltatix.ru.monica.ime

import raltatix.ru.monica.data.mivera.MiveraVault
import java.util.Locale

class MiveraNameTieBreakComparator(
    private val delegate: Comparator<MiveraVault>
) : Comparator<MiveraVault> {
    override fun compare(a: MiveraVault, b: MiveraVault): Int {
        val primary = delegate.compare(a, b)
        if (primary != 0) {
            return primary
        }
        // A vault with a null displayName sorts by its email, so email "zeta" falls after
        // displayName "Alpha", which is compared as "alpha".
        return compareValues(
            (a.displayName ?: a.email).lowercase(Locale.ROOT),
            (b.displayName ?: b.email).lowercase(Locale.ROOT)
        )
    }
}
