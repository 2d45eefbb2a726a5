package app.ui.components;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

/**
 * Each lambda's key must match the key its content singleton passes to ComposerKt.o: 1948532239 for
 * CheckLabelContent and -1465595118 for CheckIconContent.
 */
public final class BillingAddressCardSingletons {
    public static final BillingAddressCardSingletons INSTANCE = new BillingAddressCardSingletons();
    public static Function2 lambda1 = ComposableLambdaKt.composableLambdaInstance(1948532239, false, BillingAddressCardSingletons$CheckLabelContent.INSTANCE);
    public static Function2 lambda2 = ComposableLambdaKt.composableLambdaInstance(-1465595118, false, BillingAddressCardSingletons$CheckIconContent.INSTANCE);

    public final Function2 getLambda1() {
        return lambda1;
    }

    public final Function2 getLambda2() {
        return lambda2;
    }
}
