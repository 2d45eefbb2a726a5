/*
 * Names three sync strategies, DIRECT, CACHED_MIRROR and WORKING_COPY, and keeps a private list of
 * the constants built from values().
 */
package raltatix.ru.monica.data;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SyncStrategy {
    DIRECT,
    CACHED_MIRROR,
    WORKING_COPY;

    private static final EnumEntries<SyncStrategy> $ENTRIES = EnumEntriesKt.enumEntries(values());
}
