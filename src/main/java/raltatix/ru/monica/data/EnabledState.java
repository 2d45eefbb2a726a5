/*
 * A two-state on/off setting, with Kotlin EnumEntries built once from values().
 */
package raltatix.ru.monica.data;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum EnabledState {
    DISABLED,
    ENABLED;

    private static final EnumEntries<EnabledState> $ENTRIES = EnumEntriesKt.enumEntries(values());
}
