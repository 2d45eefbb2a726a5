/*
 * LeafOnly and FullPath, with a private EnumEntries list built from values() in declaration order.
 */
package app.ui.components;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

enum PathDisplayMode {
    LeafOnly,
    FullPath;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
