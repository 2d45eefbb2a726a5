/*
 * Four connection states; ENTRIES lists NotConnected, Connecting, Connected and Failed in that
 * order.
 */
package app.ui.screens;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

enum ConnectionState2 {
    NotConnected,
    Connecting,
    Connected,
    Failed;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
