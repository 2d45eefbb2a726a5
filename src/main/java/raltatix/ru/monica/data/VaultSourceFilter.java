/*
 * Has the same four constants as AutofillVaultFilter but is a separate type, so converting between
 * the two needs explicit mapping.
 */
package raltatix.ru.monica.data;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum VaultSourceFilter {
    ALL,
    LOCAL,
    KEEPASS,
    MIVERA;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
