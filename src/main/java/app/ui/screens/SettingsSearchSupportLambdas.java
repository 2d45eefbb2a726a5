/*
 * Wraps the three settings search bodies in composable lambda instances once, when the class
 * initializes. The getters then hand every caller the same shared objects.
 */
package app.ui.screens;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

// Cached composable lambdas of the settings search support UI.
public final class SettingsSearchSupportLambdas {
    public static final SettingsSearchSupportLambdas INSTANCE = new SettingsSearchSupportLambdas();
    /**
     * Each key given to composableLambdaInstance equals the key its body passes to
     * traceEventStart. The false argument creates the lambda untracked.
     */
    public static Function2 lambda1 = ComposableLambdaKt.composableLambdaInstance(-937276259, false, SettingsSearchSupportLambda1.INSTANCE);
    public static Function2 lambda2 = ComposableLambdaKt.composableLambdaInstance(-387705479, false, SettingsSearchSupportLambda2.INSTANCE);
    public static Function2 lambda3 = ComposableLambdaKt.composableLambdaInstance(-465695750, false, SettingsSearchSupportLambda3.INSTANCE);

    public final Function2 getLambda1() {
        return lambda1;
    }

    public final Function2 getLambda2() {
        return lambda2;
    }

    public final Function2 getLambda3() {
        return lambda3;
    }
}
