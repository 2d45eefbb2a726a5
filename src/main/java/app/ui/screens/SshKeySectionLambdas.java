/*
 * Holds five composable lambda wrappers, each built once at class load by composableLambdaInstance
 * around one SshKeyLambda singleton, and exposes them through getters. The integer given to each
 * wrapper matches the key its lambda's Content passes to traceEventStart, so the pair must change
 * together.
 */
package app.ui.screens;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

// Composable lambdas shared by the SSH key section of the generator screen.
public final class SshKeySectionLambdas {
    /**
     * The second argument is false, so each wrapper is created untracked.
     */
    public static Function2 lambda1 = ComposableLambdaKt.composableLambdaInstance(-67345617, false, SshKeyLambda1.INSTANCE);
    public static Function2 lambda2 = ComposableLambdaKt.composableLambdaInstance(1786163889, false, SshKeyLambda2.INSTANCE);
    public static Function2 lambda3 = ComposableLambdaKt.composableLambdaInstance(-607878853, false, SshKeyLambda3.INSTANCE);
    public static Function2 lambda4 = ComposableLambdaKt.composableLambdaInstance(-1968574684, false, SshKeyLambda4.INSTANCE);
    public static Function2 lambda5 = ComposableLambdaKt.composableLambdaInstance(710388965, false, SshKeyLambda5.INSTANCE);
    public static final SshKeySectionLambdas INSTANCE = new SshKeySectionLambdas();

    /**
     * Each getter returns the corresponding static field as it stands at call time.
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
}
