/*
 * Enumerates three vault kinds and keeps a Kotlin entries list built from values().
 */
package raltatix.ru.monica.data;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum VaultType {
    V1_LOCAL,
    MIVERA,
    KEEPASS;

    private static final EnumEntries<VaultType> $ENTRIES = EnumEntriesKt.enumEntries(values());
}
