package app.ui;

import l7.a_2;

/**
 * Lambda that runs a single call and returns no value.
 */
public final class EmptyResultLambda implements a_2 {
    @Override
    public final Object invoke() {
        // The result is discarded and invoke always returns null, though an exception from this
        // call propagates.
        PlatformStateHolders.getDefaultState();
        return null;
    }
}
