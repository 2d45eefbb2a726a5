/*
 * Four sync change kinds; ENTRIES keeps declaration order, so CREATED has ordinal 0 and RESTORED
 * has ordinal 3.
 */
package app.ui.screens;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

enum SyncChangeType {
    CREATED,
    MODIFIED,
    DELETED,
    RESTORED;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
