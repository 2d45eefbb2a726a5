package app.ui;

public final class ResultFactory {
    public static final ResultFactory INSTANCE = new ResultFactory();

    private ResultFactory() {}

    // Uses the default-arguments constructor: the int is the mask of parameters left at their defaults.
    public final Result fromTimestamp(long timestamp) {
        // Mask 2 sets only bit 1, so the boolean takes its default and the false passed here is
        // unused.
        return new Result(Long.valueOf(timestamp), false, 2, null);
    }

    public final Result createPending() {
        return new Result(null, true, 1, null);
    }

    public final Result createDefault() {
        return new Result(null, false, 3, null);
    }
}
