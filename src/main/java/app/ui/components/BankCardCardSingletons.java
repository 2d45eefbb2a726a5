/*
 * Creates seven composable lambdas once, during class initialization. Each wraps the INSTANCE of a
 * stateless icon or label content class under a fixed integer key. Callers reach them through the
 * getters or the static fields directly. The three label classes read their text from string
 * resources, and the four icon classes draw default Material icons.
 */
package app.ui.components;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

/**
 * Each lambda wraps one content singleton under a fixed key. That key matches the one the
 * singleton passes to ComposerKt.o, for example 424058858 for CardIconContent. Change both together.
 */
public final class BankCardCardSingletons {
    /**
     * Static fields initialize in textual order, so INSTANCE exists before the lambdas. Each
     * lambda initializer loads its content class, and that class's own INSTANCE is ready by the
     * time it is passed in.
     */
    public static final BankCardCardSingletons INSTANCE = new BankCardCardSingletons();
    public static Function2 lambda1 = ComposableLambdaKt.composableLambdaInstance(424058858, false, BankCardCardSingletons$CardIconContent.INSTANCE);
    public static Function2 lambda2 = ComposableLambdaKt.composableLambdaInstance(1266525733, false, BankCardCardSingletons$ExpandLabelContent.INSTANCE);
    public static Function2 lambda3 = ComposableLambdaKt.composableLambdaInstance(-2028621336, false, BankCardCardSingletons$ExpandIconContent.INSTANCE);
    public static Function2 lambda4 = ComposableLambdaKt.composableLambdaInstance(-501178458, false, BankCardCardSingletons$CollapseLabelContent.INSTANCE);
    public static Function2 lambda5 = ComposableLambdaKt.composableLambdaInstance(498641769, false, BankCardCardSingletons$CollapseIconContent.INSTANCE);
    public static Function2 lambda6 = ComposableLambdaKt.composableLambdaInstance(433984467, false, BankCardCardSingletons$CheckLabelContent.INSTANCE);
    public static Function2 lambda7 = ComposableLambdaKt.composableLambdaInstance(812608534, false, BankCardCardSingletons$CheckIconContent.INSTANCE);

    /**
     * Each getter reads the static field at call time.
     */
    public final Function2 getLambda1() {
        return lambda1;
    }

    public final Function2 getLambda2() {
        return lambda2;
    }

    public final Function2 getLambda3() {
        return lambda3;
    }

    public final Function2 getLambda4() {
        return lambda4;
    }

    public final Function2 getLambda5() {
        return lambda5;
    }

    public final Function2 getLambda6() {
        return lambda6;
    }

    public final Function2 getLambda7() {
        return lambda7;
    }
}
