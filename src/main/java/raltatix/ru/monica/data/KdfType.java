/*
 * Names three key derivation types, AES_KDF, ARGON2D and ARGON2ID, and keeps a private list of the
 * constants built from values().
 */
package raltatix.ru.monica.data;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum KdfType {
    AES_KDF,
    ARGON2D,
    ARGON2ID;

    private static final EnumEntries<KdfType> $ENTRIES = EnumEntriesKt.enumEntries(values());
}
