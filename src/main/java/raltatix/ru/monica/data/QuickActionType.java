/*
 * Names two quick action types, DIRECT_PASSWORD and EXPANDABLE_MENU, and keeps a private list of
 * the constants built from values().
 */
package raltatix.ru.monica.data;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum QuickActionType {
    DIRECT_PASSWORD,
    EXPANDABLE_MENU;

    private static final EnumEntries<QuickActionType> $ENTRIES = EnumEntriesKt.enumEntries(values());
}
