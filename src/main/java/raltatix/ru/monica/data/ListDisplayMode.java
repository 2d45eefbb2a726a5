/*
 * Names three list display modes, SHOW_ALL, TITLE_USERNAME and TITLE_ONLY, and keeps a private
 * list of the constants built from values().
 */
package raltatix.ru.monica.data;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ListDisplayMode {
    SHOW_ALL,
    TITLE_USERNAME,
    TITLE_ONLY;

    private static final EnumEntries<ListDisplayMode> $ENTRIES = EnumEntriesKt.enumEntries(values());
}
