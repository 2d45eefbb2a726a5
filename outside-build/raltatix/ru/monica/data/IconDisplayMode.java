package raltatix.ru.monica.data;

public enum IconDisplayMode {
    DEFAULT_ICON,
    WEBSITE_OR_TITLE_INITIAL,
    HIDE;

    /**
     * Built from values(), so the declaration order here is the order passed in.
     */
    private static final e7.a_2 $ENTRIES = e7.b_2.a(values());
}
