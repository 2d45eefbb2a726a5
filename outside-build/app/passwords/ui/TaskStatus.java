package app.passwords.ui;

import e7.a_2;
import e7.b_2;

public enum TaskStatus {
    RUNNING,
    SUCCESS;

    /**
     * Built from values() in declaration order; adding or reordering constants changes it.
     */
    private static final a_2 $ENTRIES = b_2.a(values());
}
