package app.ui.screens;

import e7.a_2;
import e7.b_2;

public enum TimelineFilter {
    TIMELINE,
    TRASH;

    /**
     * ENTRIES follows declaration order, TIMELINE first; reordering changes it.
     */
    private static final a_2 ENTRIES = b_2.a(values());
}
