package app.ui;

public final class LongStateFactory {
    public static final LongStateFactory INSTANCE = new LongStateFactory();

    private LongStateFactory() {}

    // Uses the default-arguments constructor: the int is the mask of parameters left at their defaults.
    public final LongState fromNullable(Long timestamp) {
        // Null gives mask 1: the first value is defaulted and the flag is true. Non-null gives
        // mask 2: the flag is defaulted and the false passed is unused.
        if (timestamp == null) {
            return new LongState(null, true, 1, null);
        } else {
            return new LongState(timestamp, false, 2, null);
        }
    }

    public final LongState createDefault() {
        return new LongState(null, false, 3, null);
    }
}
