/*
 * Six log levels from ERROR down to VERBOSE, then OTHER; ordinals follow this order.
 */
package app.ui.screens;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LogLevel {
    ERROR,
    WARN,
    INFO,
    DEBUG,
    VERBOSE,
    OTHER;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
