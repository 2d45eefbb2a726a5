package app.ui.screens;

import e7.a_2;
import e7.b_2;

enum ImportStrategy {
    MergeLocal,
    ReplaceLocal;

    /**
     * Declaration order defines ENTRIES; reordering MergeLocal and ReplaceLocal changes it.
     */
    private static final a_2 ENTRIES = b_2.a(values());
}
