/*
 * Names five storage locations, two local ones (internal and document URI) and three remote ones
 * (WebDAV, OneDrive and Google Drive), and keeps a private list of the constants.
 */
package raltatix.ru.monica.data;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum StorageLocation {
    LOCAL_INTERNAL,
    LOCAL_DOCUMENT_URI,
    REMOTE_WEBDAV,
    REMOTE_ONEDRIVE,
    REMOTE_GOOGLE_DRIVE;

    private static final EnumEntries<StorageLocation> $ENTRIES = EnumEntriesKt.enumEntries(values());
}
