package app.ui.components;

import e7.a_2;
import e7.b_2;

public enum ItemType {
    /**
     * Declaration order fixes ordinals and the order getEntries returns.
     */
    PASSWORD,
    WIFI,
    SSH_KEY,
    BARCODE;

    private static final a_2 entries = b_2.a(values());

    public static a_2 getEntries() {
        return entries;
    }
}
