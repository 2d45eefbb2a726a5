/*
 * Holds one shared composable lambda wrapping PasskeyDetailLambda.INSTANCE. It is registered under
 * the key that the lambda also uses when tracing.
 */
package app.ui.screens;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class PasskeyDetailComposables {
    public static final PasskeyDetailComposables INSTANCE = new PasskeyDetailComposables();

    public static Function2 lambda1 = ComposableLambdaKt.composableLambdaInstance(-1668464105, false, PasskeyDetailLambda.INSTANCE);

    public final Function2 getLambda1() {
        return lambda1;
    }
}
