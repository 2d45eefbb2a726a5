/*
 * Ties each drawer choice to a TimelineFilter. NONE carries null, so getCategory returns null for
 * it.
 */
package app.ui;

import app.ui.screens.TimelineFilter;

public enum DrawerCategory {
    NONE(null),
    TIMELINE(TimelineFilter.TIMELINE),
    TRASH(TimelineFilter.TRASH);

    private final TimelineFilter category;

    DrawerCategory(TimelineFilter category) {
        this.category = category;
    }

    public final TimelineFilter getCategory() {
        return this.category;
    }
}
