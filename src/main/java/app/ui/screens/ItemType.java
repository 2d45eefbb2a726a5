/*
 * Three item kinds plus UNKNOWN, entries cached once at class load.
 */
package app.ui.screens;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

enum ItemType {
    PASSWORD,
    NOTE,
    CARD,
    UNKNOWN;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
