/*
 * Builds four composable lambdas once in the static initializer, each wrapping an icon singleton
 * under a fixed key. The getters return the stored instances.
 */
package app.ui.screens;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

// Holds the composable lambda singletons of the reset password screen
public final class ResetPasswordComposables {
    public static final ResetPasswordComposables INSTANCE = new ResetPasswordComposables();
    public static Function2 lambda1;
    public static Function2 lambda2;
    public static Function2 lambda3;
    public static Function2 lambda4;

    static {
        // The locals only name the singletons; the result matches passing INSTANCE directly, as
        // lambda4 does.
        ResetPasswordIcon1 resetPasswordIcon1 = ResetPasswordIcon1.INSTANCE;
        // Each key equals the key that the wrapped icon class passes to traceEventStart.
        lambda1 = ComposableLambdaKt.composableLambdaInstance(-1463686931, false, resetPasswordIcon1);
        ResetPasswordIcon2 resetPasswordIcon2 = ResetPasswordIcon2.INSTANCE;
        lambda2 = ComposableLambdaKt.composableLambdaInstance(1146245586, false, resetPasswordIcon2);
        ResetPasswordIcon3 resetPasswordIcon3 = ResetPasswordIcon3.INSTANCE;
        lambda3 = ComposableLambdaKt.composableLambdaInstance(2111435721, false, resetPasswordIcon3);
        lambda4 = ComposableLambdaKt.composableLambdaInstance(-947066314, false, ResetPasswordTintedIcon.INSTANCE);
    }

    /**
     * Each getter reads its public static field at the moment of the call.
     */
    public final Function2 getResetIcon1() {
        return lambda1;
    }

    public final Function2 getResetIcon2() {
        return lambda2;
    }

    public final Function2 getResetIcon3() {
        return lambda3;
    }

    public final Function2 getResetTintedIcon() {
        return lambda4;
    }
}
