/*
 * Lists the three storage back ends LOCAL, WEBDAV and ONEDRIVE. ListContentLambda receives one of
 * them as its sortOrder.
 */
package app.ui.screens;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum StorageType {
    LOCAL,
    WEBDAV,
    ONEDRIVE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
