/*
 * Builds the five SSH key detail bodies into composable lambda instances once, when the class
 * initializes. Five getters then hand the same shared objects to every caller.
 */
package app.ui.screens;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

// Cached composable lambdas of the SSH key detail screen.
public final class SshKeyDetailLambdas {
    public static final SshKeyDetailLambdas INSTANCE = new SshKeyDetailLambdas();
    /**
     * These keys match the traceEventStart keys inside SshKeyDetailLambda1 to 5. The false flag
     * creates each lambda untracked, and the wrapped bodies hold no fields.
     */
    public static Function2 lambda1 = ComposableLambdaKt.composableLambdaInstance(2116143538, false, SshKeyDetailLambda1.INSTANCE);
    public static Function2 lambda2 = ComposableLambdaKt.composableLambdaInstance(178963309, false, SshKeyDetailLambda2.INSTANCE);
    public static Function2 lambda3 = ComposableLambdaKt.composableLambdaInstance(1445034094, false, SshKeyDetailLambda3.INSTANCE);
    public static Function2 lambda4 = ComposableLambdaKt.composableLambdaInstance(1321468907, false, SshKeyDetailLambda4.INSTANCE);
    public static Function2 lambda5 = ComposableLambdaKt.composableLambdaInstance(124631194, false, SshKeyDetailLambda5.INSTANCE);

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
