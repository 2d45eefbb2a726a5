/*
 * Holds the two shared composable lambdas for the payment screen: the title in lambda1 and the
 * back icon in lambda2.
 */
package app.ui.screens;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class PaymentComposables {
    public static final PaymentComposables INSTANCE = new PaymentComposables();

    public static Function2 lambda1 = ComposableLambdaKt.composableLambdaInstance(-786675858, false, PaymentTitleLambda.INSTANCE);

    /**
     * 1805241038 matches the trace key in PaymentIconLambda. -786675858 above matches
     * PaymentTitleLambda. Keep each pair equal.
     */
    public static Function2 lambda2 = ComposableLambdaKt.composableLambdaInstance(1805241038, false, PaymentIconLambda.INSTANCE);

    public final Function2 getLambda1() {
        return lambda1;
    }

    public final Function2 getLambda2() {
        return lambda2;
    }
}
