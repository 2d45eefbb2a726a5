package raltatix.ru.monica.data;

public enum ThemeMode {
    SYSTEM,
    LIGHT,
    DARK;

    /**
     * Built from values(), so the order of the constants above is the order passed in.
     */
    private static final e7.a_2 $ENTRIES = e7.b_2.a(values());
}
