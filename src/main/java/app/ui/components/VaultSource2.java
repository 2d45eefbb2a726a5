package app.ui.components;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Declaration order, with ALL first, fixes each constant's ordinal and the order of the entries
 * list.
 */
public enum VaultSource2 {
   ALL,
   LOCAL,
   KEEPASS,
   MDBX,
   MIVERA;

   // Backing list for Kotlin's enum entries
   private static final EnumEntries<VaultSource2> filterCache = EnumEntriesKt.enumEntries(values());
}
