/*
 * Five colour roles, with a Kotlin EnumEntries list built once from values() in declaration order.
 */
package app.ui.screens;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

enum ColorRole {
    PRIMARY,
    SECONDARY,
    TERTIARY,
    NEUTRAL,
    NEUTRAL_VARIANT;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
