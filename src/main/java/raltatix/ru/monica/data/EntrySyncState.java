/*
 * Names seven per-entry sync states, from LOCAL_ONLY and IN_SYNC through PENDING_UPLOAD and
 * REMOTE_CHANGED to CONFLICT and FAILED, and keeps a private list of the constants.
 */
package raltatix.ru.monica.data;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum EntrySyncState {
    LOCAL_ONLY,
    IN_SYNC,
    SYNCING,
    PENDING_UPLOAD,
    REMOTE_CHANGED,
    CONFLICT,
    FAILED;

    private static final EnumEntries<EntrySyncState> $ENTRIES = EnumEntriesKt.enumEntries(values());
}
