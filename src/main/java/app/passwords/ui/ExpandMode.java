/*
 * Two constants, AUTO and ALWAYS_EXPANDED; the form classes keep one in expandMode.
 */
package app.passwords.ui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ExpandMode {
    AUTO,
    ALWAYS_EXPANDED;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
