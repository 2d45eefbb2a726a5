package app.ui.screens;

import e7.a_2;
import e7.b_2;

enum ItemType {
    PASSWORD,
    NOTE,
    CARD,
    UNKNOWN;

    /**
     * ENTRIES follows declaration order, so moving UNKNOWN or others changes it.
     */
    private static final a_2 ENTRIES = b_2.a(values());
}
