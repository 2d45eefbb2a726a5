package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Lambda that runs a single call and returns no value.
 */
public final class EmptyResultLambda implements Function0 {
    @Override
    public final Object invoke() {
        // The result is discarded and invoke always returns null, though an exception from this
        // call propagates.
        PlatformStateHolders.getDefaultState();
        return null;
    }
}
