package app.ui.components;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

/* compiled from: CardWalletAddTopBars.kt */
public final class CardWalletAddTopBarsSingletons {
    public static final CardWalletAddTopBarsSingletons INSTANCE = new CardWalletAddTopBarsSingletons();
    /**
     * Each key must equal the one its lambda passes to ComposerKt.o: 1401502103 for Lambda1, and
     * 871896198 for Lambda2.
     */
    public static Function2 topBarsLambda1 = ComposableLambdaKt.composableLambdaInstance(1401502103, false, CardWalletAddTopBarsLambda1.INSTANCE);
    public static Function2 topBarsLambda2 = ComposableLambdaKt.composableLambdaInstance(871896198, false, CardWalletAddTopBarsLambda2.INSTANCE);

    public final Function2 getTopBarsLambda1() {
        return topBarsLambda1;
    }

    public final Function2 getTopBarsLambda2() {
        return topBarsLambda2;
    }
}
