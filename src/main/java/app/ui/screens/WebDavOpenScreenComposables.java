/*
 * Wraps WebDavLambda1 to WebDavLambda5 in five shared composable function objects when the class
 * initializes, and returns each one through its own getter. Every key given to
 * composableLambdaInstance is the same number that the wrapped body passes to traceEventStart.
 * Changing one without the other makes the two disagree.
 */
package app.ui.screens;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class WebDavOpenScreenComposables {
    public static final WebDavOpenScreenComposables INSTANCE = new WebDavOpenScreenComposables();
    /**
     * These static fields are not final, so assigning to one changes what its getter returns from
     * then on.
     */
    public static Function2 lambda1 = ComposableLambdaKt.composableLambdaInstance(-844084477, false, WebDavLambda1.INSTANCE);
    public static Function2 lambda2 = ComposableLambdaKt.composableLambdaInstance(2102455203, false, WebDavLambda2.INSTANCE);
    public static Function2 lambda3 = ComposableLambdaKt.composableLambdaInstance(557940720, false, WebDavLambda3.INSTANCE);
    public static Function2 lambda4 = ComposableLambdaKt.composableLambdaInstance(179040615, false, WebDavLambda4.INSTANCE);
    public static Function2 lambda5 = ComposableLambdaKt.composableLambdaInstance(1045671746, false, WebDavLambda5.INSTANCE);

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
}
