/*
 * Same two constants as JobStatus, RUNNING and SUCCESS, but a separate type.
 */
package app.passwords.ui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TaskStatus {
    RUNNING,
    SUCCESS;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
