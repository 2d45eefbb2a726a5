package app.ui.screens;

import E0.ComposableLambdaKt;

import l7.Function2;

public final class PasskeyDetailComposables {
    public static final PasskeyDetailComposables INSTANCE = new PasskeyDetailComposables();

    /**
     * Built once at class load and shared; its key equals the number used inside
     * PasskeyDetailLambda.
     */
    public static Function2 lambda1 = ComposableLambdaKt.c(-1668464105, false, PasskeyDetailLambda.INSTANCE);

    public final Function2 getLambda1() {
        return lambda1;
    }
}
