package app.ui.components;

import E0.z_2;

import l7.p_2;

/**
 * Each lambda wraps one content singleton under a fixed key. That key matches the one the
 * singleton passes to t_2.o, for example 424058858 for CardIconContent. Change both together.
 */
public final class BankCardCardSingletons {
    public static final BankCardCardSingletons INSTANCE = new BankCardCardSingletons();
    public static p_2 lambda1 = z_2.c(424058858, false, BankCardCardSingletons$CardIconContent.INSTANCE);
    public static p_2 lambda2 = z_2.c(1266525733, false, BankCardCardSingletons$ExpandLabelContent.INSTANCE);
    public static p_2 lambda3 = z_2.c(-2028621336, false, BankCardCardSingletons$ExpandIconContent.INSTANCE);
    public static p_2 lambda4 = z_2.c(-501178458, false, BankCardCardSingletons$CollapseLabelContent.INSTANCE);
    public static p_2 lambda5 = z_2.c(498641769, false, BankCardCardSingletons$CollapseIconContent.INSTANCE);
    public static p_2 lambda6 = z_2.c(433984467, false, BankCardCardSingletons$CheckLabelContent.INSTANCE);
    public static p_2 lambda7 = z_2.c(812608534, false, BankCardCardSingletons$CheckIconContent.INSTANCE);

    public final p_2 getLambda1() {
        return lambda1;
    }

    public final p_2 getLambda2() {
        return lambda2;
    }

    public final p_2 getLambda3() {
        return lambda3;
    }

    public final p_2 getLambda4() {
        return lambda4;
    }

    public final p_2 getLambda5() {
        return lambda5;
    }

    public final p_2 getLambda6() {
        return lambda6;
    }

    public final p_2 getLambda7() {
        return lambda7;
    }
}
