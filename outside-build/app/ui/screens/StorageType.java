package app.ui.screens;

import e7.EnumEntries;
import e7.EnumEntriesKt;

/**
 * Declaration order fixes the ordinals: LOCAL 0, WEBDAV 1, ONEDRIVE 2.
 */
enum StorageType {
    LOCAL,
    WEBDAV,
    ONEDRIVE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.a(values());
}
