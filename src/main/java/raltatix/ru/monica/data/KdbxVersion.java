/*
 * Names two format versions, each carrying a major version number (3 for KDBX3, 4 for KDBX4) that
 * getMajorVersion returns. getEntries exposes every constant, in declaration order, from a list
 * built once from values().
 */
package raltatix.ru.monica.data;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum KdbxVersion {
    KDBX3(3),
    KDBX4(4);

    private static final EnumEntries<KdbxVersion> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int majorVersion;

    public static EnumEntries<KdbxVersion> getEntries() {
        return $ENTRIES;
    }

    KdbxVersion(int majorVersion) {
        this.majorVersion = majorVersion;
    }

    public final int getMajorVersion() {
        return this.majorVersion;
    }
}
