/*
 * Four vault sources, whose EnumEntries list is built once from values() when the enum
 * initialises.
 */
package app.ui.components;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum VaultSource {
    Local,
    Mivera,
    KeePass,
    Mdbx;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

}
