/*
 * Two constants only, RUNNING then SUCCESS, with ordinals 0 and 1.
 */
package app.passwords.ui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum JobStatus {
    RUNNING,
    SUCCESS;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
