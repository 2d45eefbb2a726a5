/*
 * Lists the app's language choices, SYSTEM plus five named languages, and keeps a Kotlin entries
 * list built from values().
 */
package raltatix.ru.monica.data;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AppLanguage {
    SYSTEM,
    ENGLISH,
    CHINESE,
    VIETNAMESE,
    JAPANESE,
    RUSSIAN;

    private static final EnumEntries<AppLanguage> $ENTRIES = EnumEntriesKt.enumEntries(values());
}
