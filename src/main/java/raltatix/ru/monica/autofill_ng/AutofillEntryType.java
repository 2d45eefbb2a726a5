/*
 * Lists the four kinds of autofill entry, with Kotlin EnumEntries built once from values().
 */
package raltatix.ru.monica.autofill_ng;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

enum AutofillEntryType {
    PASSWORD,
    DOCUMENT,
    BANK_CARD,
    BILLING_ADDRESS;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
