/*
 * Names two database locations, INTERNAL and EXTERNAL, and keeps a private list of the constants
 * built from values().
 */
package raltatix.ru.monica.data;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DatabaseLocation {
    INTERNAL,
    EXTERNAL;

    private static final EnumEntries<DatabaseLocation> $ENTRIES = EnumEntriesKt.enumEntries(values());
}
