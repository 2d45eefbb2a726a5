/*
 * Three icon display choices, with Kotlin EnumEntries built once from values().
 */
package raltatix.ru.monica.data;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum IconDisplayMode {
    DEFAULT_ICON,
    WEBSITE_OR_TITLE_INITIAL,
    HIDE;

    private static final EnumEntries<IconDisplayMode> $ENTRIES = EnumEntriesKt.enumEntries(values());
}
