/*
 * Four item kinds, which getEntries lists in declaration order from an EnumEntries built once from
 * values().
 */
package app.ui.components;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ItemType {
    PASSWORD,
    WIFI,
    SSH_KEY,
    BARCODE;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
