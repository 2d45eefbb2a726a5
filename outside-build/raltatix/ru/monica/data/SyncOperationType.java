package raltatix.ru.monica.data;

public enum SyncOperationType {
    CREATE,
    UPDATE,
    DELETE,
    SYNC;

    /**
     * Built from values(), so the order of the constants above is the order passed in.
     */
    private static final e7.a_2 $ENTRIES = e7.b_2.a(values());
}
