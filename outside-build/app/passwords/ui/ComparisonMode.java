package app.passwords.ui;

import e7.a_2;
import e7.b_2;

public enum ComparisonMode {
    /**
     * Each constant carries the fixed string returned by getValue, independent of its ordinal.
     */
    STRICT("strict"),
    RELAXED("relaxed");

    private static final a_2 $ENTRIES = b_2.a(values());
    private final String value;

    ComparisonMode(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
