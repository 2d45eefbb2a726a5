/*
 * Two export formats; ENTRIES lists ZIP_BACKUP then KDBX, in declaration order.
 */
package app.ui.screens;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ExportFormat {
    ZIP_BACKUP,
    KDBX;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
