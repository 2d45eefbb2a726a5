/*
 * Two views, TIMELINE and TRASH, with entries cached at class load.
 */
package app.ui.screens;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TimelineFilter {
    TIMELINE,
    TRASH;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
