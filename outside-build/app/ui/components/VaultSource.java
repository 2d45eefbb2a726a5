package app.ui.components;

import e7.a_2;
import e7.b_2;

public enum VaultSource {
    /**
     * Declaration order fixes each constant's ordinal and its position in values().
     */
    Local,
    Mivera,
    KeePass,
    Mdbx;

    private static final a_2 entries = b_2.a(values());

}
