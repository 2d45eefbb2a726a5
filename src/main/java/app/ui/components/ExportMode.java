/*
 * Public enum of TEMPLATE and ANALYZED, with a private EnumEntries list built from values() in
 * declaration order.
 */
package app.ui.components;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntriesKt;

public enum ExportMode {
    TEMPLATE,
    ANALYZED;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
