/*
 * Four connection phases, with their entries list built once from values() at class load.
 */
package app.ui.screens;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

enum ConnectionState {
    NotConnected,
    Connecting,
    Connected,
    Failed;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
