/*
 * Defines two card styles, CLASSIC and M3_CARD, and keeps a private list of the constants built
 * from values().
 */
package raltatix.ru.monica.data;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CardStyle {
    CLASSIC,
    M3_CARD;

    private static final EnumEntries<CardStyle> $ENTRIES = EnumEntriesKt.enumEntries(values());
}
