/*
 * Two choices for merging into or replacing local data on import.
 */
package app.ui.screens;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

enum ImportStrategy {
    MergeLocal,
    ReplaceLocal;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
