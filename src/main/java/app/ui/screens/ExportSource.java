/*
 * Five export sources, ALL first, with the entries list built once at class load.
 */
package app.ui.screens;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

enum ExportSource {
    ALL,
    LOCAL,
    KEEPASS,
    MDBX,
    MIVERA;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
