/*
 * Builds, once at class initialisation, the composable lambda around BottomSheetLambda.INSTANCE
 * with key 800565423, the same key that lambda traces, and returns it from getContent.
 */
package app.ui.components;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

/* compiled from: BottomSheetStability.kt */
public final class BottomSheetSingletons {
    public static final BottomSheetSingletons INSTANCE = new BottomSheetSingletons();
    public static Function2 content = ComposableLambdaKt.composableLambdaInstance(800565423, false, BottomSheetLambda.INSTANCE);

    public final Function2 getContent() {
        return content;
    }
}
