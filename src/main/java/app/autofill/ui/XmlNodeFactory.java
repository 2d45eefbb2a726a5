/*
 * Wraps each of the 27 PasswordListItemLambdaN singletons in a composable lambda and exposes the
 * wrappers through static fields and matching instance getters. All wrappers are created once,
 * when the class is first initialized. Each one passes the same key its lambda gives to
 * ComposerKt.traceEventStart. Callers reach a wrapper either directly through its static field or
 * through INSTANCE and getLambdaN, and both paths return the same object as long as the field has
 * not been reassigned.
 */
package app.autofill.ui;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function2;

// Holds the composable lambdas used by the password list item.
public final class XmlNodeFactory {

    /**
     * The only instance created here; it carries no state and serves as the receiver for the
     * getters.
     */
    public static final XmlNodeFactory INSTANCE = new XmlNodeFactory();

    /**
     * For example, lambda1 uses key -1577160188, the same number PasswordListItemLambda1 passes to
     * traceEventStart; every entry passes false as the second argument.
     */
    public static Function2 lambda1 = ComposableLambdaKt.composableLambdaInstance(-1577160188, false, PasswordListItemLambda1.INSTANCE);
    /**
     * No field refers to another, so reordering these declarations changes no value.
     */
    public static Function2 lambda2 = ComposableLambdaKt.composableLambdaInstance(2031437255, false, PasswordListItemLambda2.INSTANCE);
    /**
     * These fields are public and not final; assigning one changes what its getter returns from
     * then on.
     */
    public static Function2 lambda3 = ComposableLambdaKt.composableLambdaInstance(1054369147, false, PasswordListItemLambda3.INSTANCE);
    public static Function2 lambda4 = ComposableLambdaKt.composableLambdaInstance(-1417063298, false, PasswordListItemLambda4.INSTANCE);
    public static Function2 lambda5 = ComposableLambdaKt.composableLambdaInstance(46574719, false, PasswordListItemLambda5.INSTANCE);
    public static Function2 lambda6 = ComposableLambdaKt.composableLambdaInstance(-313322115, false, PasswordListItemLambda6.INSTANCE);
    public static Function2 lambda7 = ComposableLambdaKt.composableLambdaInstance(1510212736, false, PasswordListItemLambda7.INSTANCE);
    public static Function2 lambda8 = ComposableLambdaKt.composableLambdaInstance(390664351, false, PasswordListItemLambda8.INSTANCE);
    public static Function2 lambda9 = ComposableLambdaKt.composableLambdaInstance(1952992418, false, PasswordListItemLambda9.INSTANCE);
    /**
     * lambda10 and lambda23 both wrap the fifthItemLabel text, and lambda12 and lambda25 both wrap
     * the sixthItemLabel text.
     */
    public static Function2 lambda10 = ComposableLambdaKt.composableLambdaInstance(-2065802410, false, PasswordListItemLambda10.INSTANCE);
    public static Function2 lambda11 = ComposableLambdaKt.composableLambdaInstance(387883673, false, PasswordListItemLambda11.INSTANCE);
    public static Function2 lambda12 = ComposableLambdaKt.composableLambdaInstance(1150315902, false, PasswordListItemLambda12.INSTANCE);
    public static Function2 lambda13 = ComposableLambdaKt.composableLambdaInstance(-1321116543, false, PasswordListItemLambda13.INSTANCE);
    /**
     * lambda14 wraps the same drawing as lambda1, the firstItemLabel text, but with a different
     * key, so the two are separate objects.
     */
    public static Function2 lambda14 = ComposableLambdaKt.composableLambdaInstance(850776211, false, PasswordListItemLambda14.INSTANCE);
    public static Function2 lambda15 = ComposableLambdaKt.composableLambdaInstance(1210772502, false, PasswordListItemLambda15.INSTANCE);
    public static Function2 lambda16 = ComposableLambdaKt.composableLambdaInstance(-1674814262, false, PasswordListItemLambda16.INSTANCE);
    public static Function2 lambda17 = ComposableLambdaKt.composableLambdaInstance(684237709, false, PasswordListItemLambda17.INSTANCE);
    public static Function2 lambda18 = ComposableLambdaKt.composableLambdaInstance(-1519200050, false, PasswordListItemLambda18.INSTANCE);
    /**
     * lambda6 and lambda19 wrap the thirdItemLabel text, lambda8 and lambda21 the fourthItemLabel
     * text, and lambda3 and lambda16 the secondItemLabel text.
     */
    public static Function2 lambda19 = ComposableLambdaKt.composableLambdaInstance(-1786722484, false, PasswordListItemLambda19.INSTANCE);
    public static Function2 lambda20 = ComposableLambdaKt.composableLambdaInstance(572329487, false, PasswordListItemLambda20.INSTANCE);
    public static Function2 lambda21 = ComposableLambdaKt.composableLambdaInstance(1186850030, false, PasswordListItemLambda21.INSTANCE);
    /**
     * lambda5, 7, 9, 11, 18, 20, 22 and 24 all wrap the outlined ContentCopy icon.
     */
    public static Function2 lambda22 = ComposableLambdaKt.composableLambdaInstance(500480177, false, PasswordListItemLambda22.INSTANCE);
    public static Function2 lambda23 = ComposableLambdaKt.composableLambdaInstance(-476587931, false, PasswordListItemLambda23.INSTANCE);
    public static Function2 lambda24 = ComposableLambdaKt.composableLambdaInstance(1346946920, false, PasswordListItemLambda24.INSTANCE);
    public static Function2 lambda25 = ComposableLambdaKt.composableLambdaInstance(304807053, false, PasswordListItemLambda25.INSTANCE);
    public static Function2 lambda26 = ComposableLambdaKt.composableLambdaInstance(-1631108272, false, PasswordListItemLambda26.INSTANCE);
    /**
     * The only entry whose lambda draws a filled icon with a fixed 20 dp size.
     */
    public static Function2 lambda27 = ComposableLambdaKt.composableLambdaInstance(-844757615, false, PasswordListItemLambda27.INSTANCE);

    /**
     * Returns the current value of lambda1 and does no lazy work, since every field is filled
     * during class initialization.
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

    public final Function2 getLambda20() {
        return lambda20;
    }

    public final Function2 getLambda21() {
        return lambda21;
    }

    public final Function2 getLambda22() {
        return lambda22;
    }

    public final Function2 getLambda23() {
        return lambda23;
    }

    public final Function2 getLambda24() {
        return lambda24;
    }

    public final Function2 getLambda25() {
        return lambda25;
    }

    public final Function2 getLambda26() {
        return lambda26;
    }

    /**
     * Returns lambda27, the wrapper for the filled Insights icon.
     */
    public final Function2 getLambda27() {
        return lambda27;
    }
}
