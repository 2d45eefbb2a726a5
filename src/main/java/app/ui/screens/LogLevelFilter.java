/*
 * Three filter choices, ALL, ERROR or WARNING, with entries cached at class load.
 */
package app.ui.screens;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

enum LogLevelFilter {
    ALL,
    ERROR,
    WARNING;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
