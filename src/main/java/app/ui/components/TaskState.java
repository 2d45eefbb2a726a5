/*
 * RUNNING and SUCCESS, with a private EnumEntries list built from values() in declaration order.
 */
package app.ui.components;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

enum TaskState {
    RUNNING,
    SUCCESS;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
