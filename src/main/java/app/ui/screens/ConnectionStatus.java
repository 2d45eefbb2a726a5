/*
 * Four values matching ConnectionState's names and order, in a separate type.
 */
package app.ui.screens;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

enum ConnectionStatus {
    NotConnected,
    Connecting,
    Connected,
    Failed;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
