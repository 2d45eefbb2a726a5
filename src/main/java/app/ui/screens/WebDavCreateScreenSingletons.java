/*
 * Builds three composable lambdas when the class initializes (title, back icon and text content),
 * each keyed by the number that content passes to traceEventStart. They are returned from static
 * fields through getters on INSTANCE.
 */
package app.ui.screens;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

// Composable lambda instances of the WebDAV create screen, created once and reused.
public final class WebDavCreateScreenSingletons {
    public static final WebDavCreateScreenSingletons INSTANCE = new WebDavCreateScreenSingletons();
    /**
     * lambda1 to lambda3 match the lambda-1 to lambda-3 labels in their contents' trace strings.
     */
    public static Function2 lambda1 = ComposableLambdaKt.composableLambdaInstance(829177411, false, WebDavTitleContent.INSTANCE);
    public static Function2 lambda2 = ComposableLambdaKt.composableLambdaInstance(-393507101, false, WebDavBackIconContent.INSTANCE);
    public static Function2 lambda3 = ComposableLambdaKt.composableLambdaInstance(1376302820, false, WebDavTextContent.INSTANCE);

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
