package app.ui.components;

import E0.z_2;

import l7.p_2;

/* compiled from: CardWalletAddTopBars.kt */
public final class CardWalletAddTopBarsSingletons {
    public static final CardWalletAddTopBarsSingletons INSTANCE = new CardWalletAddTopBarsSingletons();
    /**
     * Each key must equal the one its lambda passes to t_2.o: 1401502103 for Lambda1, and
     * 871896198 for Lambda2.
     */
    public static p_2 topBarsLambda1 = z_2.c(1401502103, false, CardWalletAddTopBarsLambda1.INSTANCE);
    public static p_2 topBarsLambda2 = z_2.c(871896198, false, CardWalletAddTopBarsLambda2.INSTANCE);

    public final p_2 getTopBarsLambda1() {
        return topBarsLambda1;
    }

    public final p_2 getTopBarsLambda2() {
        return topBarsLambda2;
    }
}
