/*
 * Builds seven composable lambdas at class initialization, each from one field-less content
 * INSTANCE and a fixed integer key, and exposes them through static fields and matching getters.
 * The number in each field name matches the lambda-N label its content passes to traceEventStart,
 * and each key equals that content's trace key.
 */
package app.ui.screens;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

// Composable lambda instances of the OneDrive open screen, created once and reused.
public final class OneDriveOpenScreenSingletons {
    public static final OneDriveOpenScreenSingletons INSTANCE = new OneDriveOpenScreenSingletons();
    /**
     * Static initializers run in textual order after INSTANCE, and each one makes its content
     * class initialize first.
     */
    public static Function2 lambda1 = ComposableLambdaKt.composableLambdaInstance(-473682525, false, TitleContent.INSTANCE);
    public static Function2 lambda2 = ComposableLambdaKt.composableLambdaInstance(-1696367037, false, BackIconContent.INSTANCE);
    public static Function2 lambda3 = ComposableLambdaKt.composableLambdaInstance(-1382713777, false, IconContent24.INSTANCE);
    public static Function2 lambda4 = ComposableLambdaKt.composableLambdaInstance(2001373776, false, IconContent20.INSTANCE);
    public static Function2 lambda5 = ComposableLambdaKt.composableLambdaInstance(-257481712, false, UpLevelLabelContent.INSTANCE);
    public static Function2 lambda6 = ComposableLambdaKt.composableLambdaInstance(1409155591, false, RefreshLabelContent.INSTANCE);
    public static Function2 lambda7 = ComposableLambdaKt.composableLambdaInstance(-812819870, false, IconContent16.INSTANCE);

    /**
     * The instance getters return the static fields, so every call through INSTANCE yields the
     * same object unless a field is reassigned.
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
