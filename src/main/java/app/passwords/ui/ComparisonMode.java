/*
 * Two modes, each carrying a lowercase string that getValue returns; STRICT.getValue(), for
 * example, gives "strict".
 */
package app.passwords.ui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ComparisonMode {
    STRICT("strict"),
    RELAXED("relaxed");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;

    ComparisonMode(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
