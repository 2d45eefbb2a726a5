/*
 * Exposes the two lambda singletons as composable lambda instances created once at class
 * initialisation, each under the same key its body uses for tracing; the getters return the
 * current static field values.
 */
package app.ui.screens;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class ComposableLambdas2 {
    public static final ComposableLambdas2 INSTANCE = new ComposableLambdas2();
    public static Function2 iconLambda = ComposableLambdaKt.composableLambdaInstance(
            769696921,
            false,
            ColorSchemeIconLambda.INSTANCE
    );
    public static Function2 titleLambda = ComposableLambdaKt.composableLambdaInstance(
            312720697,
            false,
            ColorSchemeTitleLambda.INSTANCE
    );

    public final Function2 getIconLambda() {
        return iconLambda;
    }

    public final Function2 getTitleLambda() {
        return titleLambda;
    }
}
