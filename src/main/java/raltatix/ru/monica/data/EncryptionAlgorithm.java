/*
 * Names three encryption algorithms, AES, CHACHA20 and TWOFISH, and keeps a private list of the
 * constants built from values().
 */
package raltatix.ru.monica.data;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum EncryptionAlgorithm {
    AES,
    CHACHA20,
    TWOFISH;

    private static final EnumEntries<EncryptionAlgorithm> $ENTRIES = EnumEntriesKt.enumEntries(values());
}
