/*
 * Holds four composable wrappers as class-wide singletons, each built once at class load around
 * one PermissionLambda renderer under a fixed integer key, so every caller shares the same wrapper
 * objects.
 */
package app.ui.screens;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class PermissionComposables {
    public static final PermissionComposables INSTANCE = new PermissionComposables();

    /**
     * Each key here matches the key its renderer passes to traceEventStart, for example 822258977
     * for PermissionLambda1, so keep the two in step.
     */
    public static Function2 lambda1 = ComposableLambdaKt.composableLambdaInstance(822258977, false, PermissionLambda1.INSTANCE);

    public static Function2 lambda2 = ComposableLambdaKt.composableLambdaInstance(1077437889, false, PermissionLambda2.INSTANCE);

    public static Function2 lambda3 = ComposableLambdaKt.composableLambdaInstance(-1978810066, false, PermissionLambda3.INSTANCE);

    public static Function2 lambda4 = ComposableLambdaKt.composableLambdaInstance(1159306711, false, PermissionLambda4.INSTANCE);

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
}
