package app.ui.components;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Declaration order fixes each constant's ordinal and the order of the entries list.
 */
public enum EntrySortOrder {
   RECENT,
   FREQUENT;

   // Backing list for Kotlin's enum entries
   private static final EnumEntries<EntrySortOrder> sortValues = EnumEntriesKt.enumEntries(values());
}
