package raltatix.ru.monica.data;

public enum EnabledState {
    DISABLED,
    ENABLED;

    /**
     * Built from values(), so DISABLED comes before ENABLED in what is passed in.
     */
    private static final e7.a_2 $ENTRIES = e7.b_2.a(values());
}
