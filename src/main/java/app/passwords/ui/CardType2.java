/*
 * Three constants in fixed declaration order, with ordinals 0, 1 and 2.
 */
package app.passwords.ui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CardType2 {
    BANK_CARD,
    DOCUMENT,
    BILLING_ADDRESS;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
