package app.passwords.ui;

import e7.a_2;
import e7.b_2;

public enum JobStatus {
    RUNNING,
    SUCCESS;

    /**
     * Follows declaration order via values(); reordering constants also shifts each ordinal.
     */
    private static final a_2 $ENTRIES = b_2.a(values());
}
