/*
 * Two traversal orders, with ENTRIES holding a Kotlin EnumEntries list built from values().
 */
package app.util;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TraversalOrder {
   TOP_DOWN,
   BOTTOM_UP;

   private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
