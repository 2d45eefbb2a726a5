package app.ui.screens;

import e7.a_2;
import e7.b_2;

enum ConnectionState {
    NotConnected,
    Connecting,
    Connected,
    Failed;

    /**
     * Built from values(), so it follows declaration order; reordering constants changes it.
     */
    private static final a_2 ENTRIES = b_2.a(values());
}
