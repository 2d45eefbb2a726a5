package app.ui.screens;

import e7.EnumEntries;
import e7.EnumEntriesKt;

/**
 * Declaration order fixes the ordinals: QR_CODE is 0 and CODE_128 is 1.
 */
enum CodeFormat {
    QR_CODE,
    CODE_128;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.a(values());
}
