/*
 * Lists the two code formats QR_CODE and CODE_128. It also keeps a cached entries list built from
 * values().
 */
package app.ui.screens;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * The declaration order fixes each constant's ordinal: QR_CODE is 0 and CODE_128 is 1.
 */
enum CodeFormat {
    QR_CODE,
    CODE_128;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
