/*
 * Builds nine composable lambdas once, when the class is initialized, each wrapping one stateless
 * renderer singleton, and exposes them through getters. Each key handed to
 * composableLambdaInstance equals the key the matching render method passes to traceEventStart.
 * Keeping these pairs in step lets trace events line up with the registered lambda. Renaming or
 * re-keying a renderer means changing both places.
 */
package app.ui.screens;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

// Holds the composable lambda instances shared by the security questions setup screen.
public final class SecurityQuestionsComposables {
    /**
     * There is only one instance, and the getters are instance methods, so callers go through it.
     * The lambda fields themselves are static.
     */
    public static final SecurityQuestionsComposables instance = new SecurityQuestionsComposables();

    /**
     * The tracked flag is false for all nine entries. The renderers capture no state, so a single
     * wrapper serves every place that uses it.
     */
    public static Function2 lambda1 = ComposableLambdaKt.composableLambdaInstance(1938928284, false, SecurityQuestionsLambda1.instance);
    public static Function2 lambda2 = ComposableLambdaKt.composableLambdaInstance(2081283244, false, SecurityQuestionsLambda2.instance);
    public static Function2 lambda3 = ComposableLambdaKt.composableLambdaInstance(-315378771, false, SecurityQuestionsLambda3.instance);
    public static Function2 lambda4 = ComposableLambdaKt.composableLambdaInstance(1610946376, false, SecurityQuestionsLambda4.instance);
    public static Function2 lambda5 = ComposableLambdaKt.composableLambdaInstance(-1897670263, false, SecurityQuestionsLambda5.instance);
    public static Function2 lambda6 = ComposableLambdaKt.composableLambdaInstance(-1111319606, false, SecurityQuestionsLambda6.instance);
    public static Function2 lambda7 = ComposableLambdaKt.composableLambdaInstance(912353667, false, SecurityQuestionsLambda7.instance);
    public static Function2 lambda8 = ComposableLambdaKt.composableLambdaInstance(2134956292, false, SecurityQuestionsLambda8.instance);
    public static Function2 lambda9 = ComposableLambdaKt.composableLambdaInstance(-937408379, false, SecurityQuestionsLambda9.instance);

    /**
     * The fields are public, static and not final, so each getter returns the field's value at
     * call time. Code that reassigns a field changes what every later caller gets.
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

    public final Function2 getLambda8() {
        return lambda8;
    }

    public final Function2 getLambda9() {
        return lambda9;
    }
}
