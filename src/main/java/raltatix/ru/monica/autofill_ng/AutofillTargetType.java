/*
 * Lists four kinds of autofill target, with Kotlin EnumEntries built once from values().
 */
package raltatix.ru.monica.autofill_ng;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

enum AutofillTargetType {
    ACCOUNT,
    PAYMENT,
    DOCUMENT,
    BILLING_ADDRESS;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
