package app.ui.screens;

import e7.a_2;
import e7.b_2;

enum LogLevel {
    ERROR,
    WARN,
    INFO,
    DEBUG,
    VERBOSE,
    OTHER;

    /**
     * ENTRIES follows declaration order, ERROR to OTHER; reordering changes it.
     */
    private static final a_2 ENTRIES = b_2.a(values());
}
