/*
 * Vault sources that an autofill list can be narrowed to; AutofillFormContent carries one.
 */
package raltatix.ru.monica.autofill_ng;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

enum AutofillVaultFilter {
    ALL,
    LOCAL,
    KEEPASS,
    MIVERA;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
