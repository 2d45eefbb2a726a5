package app.ui.components;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Declaration order fixes each constant's ordinal and the order of the entries list.
 */
enum SelectionMode {
   SINGLE,
   MULTI;

   // Backing list for Kotlin's enum entries
   private static final EnumEntries<SelectionMode> entries = EnumEntriesKt.enumEntries(values());
}
