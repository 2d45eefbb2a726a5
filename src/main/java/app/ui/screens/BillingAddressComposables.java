/*
 * Holds nineteen static composable lambdas, each built once when the class initializes by wrapping
 * the matching $LambdaN singleton with ComposableLambdaKt.composableLambdaInstance. The key given
 * for each lambda is the same number that the wrapped render method passes to traceEventStart. For
 * example, 988980759 is used both for lambda1 and inside Lambda1.render. Callers read the lambdas
 * through the getters on the shared instance. The static fields are public and not final, so a
 * getter returns whatever its field holds at the time of the call.
 */
package app.ui.screens;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

// Composable lambdas of the add/edit billing address screen: field labels and icons.
public final class BillingAddressComposables {
    /**
     * Shared receiver for the getters. It holds no state of its own, since every lambda is a
     * static field.
     */
    public static final BillingAddressComposables instance = new BillingAddressComposables();
    /**
     * Every entry passes false as the second argument and reuses its wrapped class's trace key, so
     * a new entry must keep the key and the render trace call in step. These initializers run in
     * field order the first time the class loads.
     */
    public static Function2 lambda1 = ComposableLambdaKt.composableLambdaInstance(988980759, false, BillingAddressComposables$Lambda1.INSTANCE);
    public static Function2 lambda2 = ComposableLambdaKt.composableLambdaInstance(721572633, false, BillingAddressComposables$Lambda2.INSTANCE);
    public static Function2 lambda3 = ComposableLambdaKt.composableLambdaInstance(-741971584, false, BillingAddressComposables$Lambda3.INSTANCE);
    public static Function2 lambda4 = ComposableLambdaKt.composableLambdaInstance(-23142910, false, BillingAddressComposables$Lambda4.INSTANCE);
    public static Function2 lambda5 = ComposableLambdaKt.composableLambdaInstance(-1773432801, false, BillingAddressComposables$Lambda5.INSTANCE);
    public static Function2 lambda6 = ComposableLambdaKt.composableLambdaInstance(289310656, false, BillingAddressComposables$Lambda6.INSTANCE);
    public static Function2 lambda7 = ComposableLambdaKt.composableLambdaInstance(-1003547415, false, BillingAddressComposables$Lambda7.INSTANCE);
    public static Function2 lambda8 = ComposableLambdaKt.composableLambdaInstance(-1526745252, false, BillingAddressComposables$Lambda8.INSTANCE);
    public static Function2 lambda9 = ComposableLambdaKt.composableLambdaInstance(-879647547, false, BillingAddressComposables$Lambda9.INSTANCE);
    public static Function2 lambda10 = ComposableLambdaKt.composableLambdaInstance(1818414469, false, BillingAddressComposables$Lambda10.INSTANCE);
    public static Function2 lambda11 = ComposableLambdaKt.composableLambdaInstance(909051054, false, BillingAddressComposables$Lambda11.INSTANCE);
    public static Function2 lambda12 = ComposableLambdaKt.composableLambdaInstance(-630467297, false, BillingAddressComposables$Lambda12.INSTANCE);
    public static Function2 lambda13 = ComposableLambdaKt.composableLambdaInstance(88361377, false, BillingAddressComposables$Lambda13.INSTANCE);
    public static Function2 lambda14 = ComposableLambdaKt.composableLambdaInstance(-1923325368, false, BillingAddressComposables$Lambda14.INSTANCE);
    public static Function2 lambda15 = ComposableLambdaKt.composableLambdaInstance(1676262986, false, BillingAddressComposables$Lambda15.INSTANCE);
    public static Function2 lambda16 = ComposableLambdaKt.composableLambdaInstance(1824944093, false, BillingAddressComposables$Lambda16.INSTANCE);
    public static Function2 lambda17 = ComposableLambdaKt.composableLambdaInstance(-1751194529, false, BillingAddressComposables$Lambda17.INSTANCE);
    public static Function2 lambda18 = ComposableLambdaKt.composableLambdaInstance(-1244779951, false, BillingAddressComposables$Lambda18.INSTANCE);
    public static Function2 lambda19 = ComposableLambdaKt.composableLambdaInstance(-165919311, false, BillingAddressComposables$Lambda19.INSTANCE);

    /**
     * The getters appear in string order (1, 10, 11 through 19, then 2 through 9), not numeric
     * order. Each returns the static field directly, with no copying or wrapping.
     */
    public final Function2 getLambda1() {
        return lambda1;
    }

    public final Function2 getLambda10() {
        return lambda10;
    }

    public final Function2 getLambda11() {
        return lambda11;
    }

    public final Function2 getLambda12() {
        return lambda12;
    }

    public final Function2 getLambda13() {
        return lambda13;
    }

    public final Function2 getLambda14() {
        return lambda14;
    }

    public final Function2 getLambda15() {
        return lambda15;
    }

    public final Function2 getLambda16() {
        return lambda16;
    }

    public final Function2 getLambda17() {
        return lambda17;
    }

    public final Function2 getLambda18() {
        return lambda18;
    }

    public final Function2 getLambda19() {
        return lambda19;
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

    public final Function2 getLambda6() {
        return lambda6;
    }

    public final Function2 getLambda7() {
        return lambda7;
    }

    public final Function2 getLambda8() {
        return lambda8;
    }

    public final Function2 getLambda9() {
        return lambda9;
    }
}
