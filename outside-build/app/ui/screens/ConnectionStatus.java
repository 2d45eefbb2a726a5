package app.ui.screens;

import e7.a_2;
import e7.b_2;

enum ConnectionStatus {
    NotConnected,
    Connecting,
    Connected,
    Failed;

    /**
     * ENTRIES follows declaration order; reordering the constants changes it.
     */
    private static final a_2 ENTRIES = b_2.a(values());
}
