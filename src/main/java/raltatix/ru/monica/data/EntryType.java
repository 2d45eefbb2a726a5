/*
 * Names the seven kinds of vault entry, from PASSWORD and TOTP to NOTE. It builds a list of the
 * constants once from values(), and getEntries hands back that same list so callers can walk every
 * type in declaration order.
 */
package raltatix.ru.monica.data;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum EntryType {
    PASSWORD,
    TOTP,
    BANK_CARD,
    DOCUMENT,
    BILLING_ADDRESS,
    PAYMENT_ACCOUNT,
    NOTE;

    private static final EnumEntries<EntryType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<EntryType> getEntries() {
        return $ENTRIES;
    }
}
