/*
 * Two kinds, Text at ordinal 0 and File at ordinal 1, in this order.
 */
package app.ui.screens;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

enum ItemKind {
    Text,
    File;

    private static final EnumEntries<ItemKind> entries = EnumEntriesKt.enumEntries(values());
}
