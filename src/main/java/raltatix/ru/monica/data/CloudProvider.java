/*
 * Names three cloud providers, WEBDAV, ONEDRIVE and GOOGLE_DRIVE, and keeps a private list of the
 * constants built from values().
 */
package raltatix.ru.monica.data;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CloudProvider {
    WEBDAV,
    ONEDRIVE,
    GOOGLE_DRIVE;

    private static final EnumEntries<CloudProvider> $ENTRIES = EnumEntriesKt.enumEntries(values());
}
