/*
 * Four kinds of sync operation, with Kotlin EnumEntries built once from values().
 */
package raltatix.ru.monica.data;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SyncOperationType {
    CREATE,
    UPDATE,
    DELETE,
    SYNC;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
