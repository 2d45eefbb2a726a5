/*
 * Names six cloud sync states, from IDLE through COMPARING, DOWNLOADING and UPLOADING to CONFLICT
 * and FAILED, and keeps a private list of the constants.
 */
package raltatix.ru.monica.data;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CloudSyncState {
    IDLE,
    COMPARING,
    DOWNLOADING,
    UPLOADING,
    CONFLICT,
    FAILED;

    private static final EnumEntries<CloudSyncState> $ENTRIES = EnumEntriesKt.enumEntries(values());
}
