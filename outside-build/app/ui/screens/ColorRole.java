package app.ui.screens;

import e7.a_2;
import e7.b_2;

enum ColorRole {
    PRIMARY,
    SECONDARY,
    TERTIARY,
    NEUTRAL,
    NEUTRAL_VARIANT;

    /**
     * Built from values(), so its order follows the declaration order above.
     */
    private static final a_2 entries = b_2.a(values());
}
