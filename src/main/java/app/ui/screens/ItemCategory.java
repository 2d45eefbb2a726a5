/*
 * ALL plus three item categories, entries built once when the class loads.
 */
package app.ui.screens;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ItemCategory {
    ALL,
    BANK_CARDS,
    DOCUMENTS,
    BILLING_ADDRESSES;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
