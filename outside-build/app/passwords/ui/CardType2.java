package app.passwords.ui;

import e7.a_2;
import e7.b_2;

public enum CardType2 {
    BANK_CARD,
    DOCUMENT,
    BILLING_ADDRESS;

    /**
     * Built from values(), so it follows declaration order; reordering constants changes it.
     */
    private static final a_2 $ENTRIES = b_2.a(values());
}
