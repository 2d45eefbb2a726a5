package app.ui.components;

import E0.z_2;

import l7.p_2;

/**
 * Each lambda's key must match the key its content singleton passes to t_2.o: 1948532239 for
 * CheckLabelContent and -1465595118 for CheckIconContent.
 */
public final class BillingAddressCardSingletons {
    public static final BillingAddressCardSingletons INSTANCE = new BillingAddressCardSingletons();
    public static p_2 lambda1 = z_2.c(1948532239, false, BillingAddressCardSingletons$CheckLabelContent.INSTANCE);
    public static p_2 lambda2 = z_2.c(-1465595118, false, BillingAddressCardSingletons$CheckIconContent.INSTANCE);

    public final p_2 getLambda1() {
        return lambda1;
    }

    public final p_2 getLambda2() {
        return lambda2;
    }
}
