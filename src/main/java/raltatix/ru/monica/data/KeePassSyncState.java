/*
 * Names five KeePass sync states, from MISSING_DATABASE and NEEDS_REFRESH through SYNCING to
 * CONFLICT and FAILED, and keeps a private list of the constants.
 */
package raltatix.ru.monica.data;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum KeePassSyncState {
    MISSING_DATABASE,
    NEEDS_REFRESH,
    SYNCING,
    CONFLICT,
    FAILED;

    private static final EnumEntries<KeePassSyncState> $ENTRIES = EnumEntriesKt.enumEntries(values());
}
