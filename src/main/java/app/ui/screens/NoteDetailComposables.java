/*
 * Wraps NoteDetailLambda1 and NoteDetailLambda2 in composable function objects once, when the
 * class initializes, and returns those shared objects from the two getters. Each key given to
 * composableLambdaInstance is the same number that its body passes to traceEventStart.
 */
package app.ui.screens;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class NoteDetailComposables {
    public static final NoteDetailComposables INSTANCE = new NoteDetailComposables();
    public static Function2 lambda1 = ComposableLambdaKt.composableLambdaInstance(-1353787221, false, NoteDetailLambda1.INSTANCE);
    public static Function2 lambda2 = ComposableLambdaKt.composableLambdaInstance(-2112041973, false, NoteDetailLambda2.INSTANCE);

    public final Function2 getLambda1() {
        return lambda1;
    }

    public final Function2 getLambda2() {
        return lambda2;
    }
}
