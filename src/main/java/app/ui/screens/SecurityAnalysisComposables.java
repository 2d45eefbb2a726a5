/*
 * Builds six composable lambdas once, when the class is initialized, by wrapping each stateless
 * singleton renderer with ComposableLambdaKt.composableLambdaInstance. The getters expose them.
 * Each key passed here equals the key the matching renderer uses when it starts its trace event.
 */
package app.ui.screens;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

// Holds the composable lambda instances shared by the security analysis screen.
public final class SecurityAnalysisComposables {
    public static final SecurityAnalysisComposables instance = new SecurityAnalysisComposables();

    /**
     * The false argument is the tracked flag. The wrapped renderers are stateless singletons, so
     * each instance can be shared by every place that uses it.
     */
    public static Function2 lambda1 = ComposableLambdaKt.composableLambdaInstance(541180897, false, SecurityAnalysisLambda1.instance);
    public static Function2 lambda2 = ComposableLambdaKt.composableLambdaInstance(-2042992831, false, SecurityAnalysisLambda2.instance);
    public static Function2 lambda3 = ComposableLambdaKt.composableLambdaInstance(1512017876, false, SecurityAnalysisLambda3.instance);
    public static Function2 lambda4 = ComposableLambdaKt.composableLambdaInstance(-812161612, false, SecurityAnalysisLambda4.instance);
    public static Function2 lambda5 = ComposableLambdaKt.composableLambdaInstance(-940387382, false, SecurityAnalysisLambda5.instance);
    public static Function2 lambda6 = ComposableLambdaKt.composableLambdaInstance(-1493266991, false, SecurityAnalysisLambda6.instance);

    /**
     * The fields are public, static and not final. Each getter returns whatever the field holds
     * when it is called, which need not be the instance built above.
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
}
