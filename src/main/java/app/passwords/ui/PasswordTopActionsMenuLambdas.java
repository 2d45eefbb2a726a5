/*
 * Wraps each of the twenty-four render bodies in a composable lambda instance, built once when the
 * class is initialized and held in a static field. Each wrapper's key equals the key its body
 * passes to traceEventStart, so a key changed in one place must be changed in the other. Every
 * wrapper is created with tracked = false, because the bodies capture nothing that the wrapper
 * would need to watch. Callers reach the wrappers either through the static fields or through the
 * getters on the singleton, and both return the same objects.
 */
package app.passwords.ui;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

// Singleton composable lambdas for the labels and icons of the password top actions menu.
public final class PasswordTopActionsMenuLambdas {
    /**
     * Only serves as the receiver for the getters, since the class holds no instance state.
     */
    public static final PasswordTopActionsMenuLambdas instance = new PasswordTopActionsMenuLambdas();
    /**
     * Each field initializer runs once during class initialization, before any field or getter is
     * first read. The body singleton it wraps must already exist, which holds because each body
     * class creates its own instance statically.
     */
    public static Function2 menuLambda1 = ComposableLambdaKt.composableLambdaInstance(-127196096, false, PasswordMenuLambda1.instance);
    public static Function2 menuLambda2 = ComposableLambdaKt.composableLambdaInstance(-480106403, false, PasswordMenuLambda2.instance);
    public static Function2 menuLambda3 = ComposableLambdaKt.composableLambdaInstance(-449826007, false, PasswordMenuLambda3.instance);
    public static Function2 menuLambda4 = ComposableLambdaKt.composableLambdaInstance(-294214650, false, PasswordMenuLambda4.instance);
    public static Function2 menuLambda5 = ComposableLambdaKt.composableLambdaInstance(40374715, false, PasswordMenuLambda5.instance);
    public static Function2 menuLambda6 = ComposableLambdaKt.composableLambdaInstance(1376986648, false, PasswordMenuLambda6.instance);
    public static Function2 menuLambda7 = ComposableLambdaKt.composableLambdaInstance(1671933412, false, PasswordMenuLambda7.instance);
    public static Function2 menuLambda8 = ComposableLambdaKt.composableLambdaInstance(1960779521, false, PasswordMenuLambda8.instance);
    public static Function2 menuLambda9 = ComposableLambdaKt.composableLambdaInstance(1237969731, false, PasswordMenuLambda9.instance);
    public static Function2 menuLambda10 = ComposableLambdaKt.composableLambdaInstance(1526815840, false, PasswordMenuLambda10.instance);
    public static Function2 menuLambda11 = ComposableLambdaKt.composableLambdaInstance(804006050, false, PasswordMenuLambda11.instance);
    public static Function2 menuLambda12 = ComposableLambdaKt.composableLambdaInstance(1092852159, false, PasswordMenuLambda12.instance);
    public static Function2 menuLambda13 = ComposableLambdaKt.composableLambdaInstance(-883789688, false, PasswordMenuLambda13.instance);
    public static Function2 menuLambda14 = ComposableLambdaKt.composableLambdaInstance(-728178331, false, PasswordMenuLambda14.instance);
    /**
     * This is the only entry whose body joins two resource strings.
     */
    public static Function2 menuLambda15 = ComposableLambdaKt.composableLambdaInstance(-2128540411, false, PasswordMenuLambda15.instance);
    /**
     * Entries 16 and 18 both show the Sync icon, and entries 10 and 24 both show the CheckBox icon.
     * Each entry still keeps its own distinct key.
     */
    public static Function2 menuLambda16 = ComposableLambdaKt.composableLambdaInstance(-515377848, false, PasswordMenuLambda16.instance);
    /**
     * This is the only entry whose text is a literal rather than a string resource.
     */
    public static Function2 menuLambda17 = ComposableLambdaKt.composableLambdaInstance(690307484, false, PasswordMenuLambda17.instance);
    public static Function2 menuLambda18 = ComposableLambdaKt.composableLambdaInstance(1235507231, false, PasswordMenuLambda18.instance);
    public static Function2 menuLambda19 = ComposableLambdaKt.composableLambdaInstance(-845594153, false, PasswordMenuLambda19.instance);
    public static Function2 menuLambda20 = ComposableLambdaKt.composableLambdaInstance(491245236, false, PasswordMenuLambda20.instance);
    public static Function2 menuLambda21 = ComposableLambdaKt.composableLambdaInstance(-2136322973, false, PasswordMenuLambda21.instance);
    public static Function2 menuLambda22 = ComposableLambdaKt.composableLambdaInstance(1102303168, false, PasswordMenuLambda22.instance);
    public static Function2 menuLambda23 = ComposableLambdaKt.composableLambdaInstance(904985021, false, PasswordMenuLambda23.instance);
    /**
     * The fields are static but not final, so assigning a new value to one changes what every
     * later getter call and every direct reader sees.
     */
    public static Function2 menuLambda24 = ComposableLambdaKt.composableLambdaInstance(-548481446, false, PasswordMenuLambda24.instance);

    /**
     * Every getter returns the current value of its static field and never creates a new wrapper.
     * The getters appear in string order of their numbers, 1, 10, 11 and onward, not in menu
     * order.
     */
    public final Function2 getMenuLambda1() {
        return menuLambda1;
    }

    public final Function2 getMenuLambda10() {
        return menuLambda10;
    }

    public final Function2 getMenuLambda11() {
        return menuLambda11;
    }

    public final Function2 getMenuLambda12() {
        return menuLambda12;
    }

    public final Function2 getMenuLambda13() {
        return menuLambda13;
    }

    public final Function2 getMenuLambda14() {
        return menuLambda14;
    }

    public final Function2 getMenuLambda15() {
        return menuLambda15;
    }

    public final Function2 getMenuLambda16() {
        return menuLambda16;
    }

    public final Function2 getMenuLambda17() {
        return menuLambda17;
    }

    public final Function2 getMenuLambda18() {
        return menuLambda18;
    }

    public final Function2 getMenuLambda19() {
        return menuLambda19;
    }

    public final Function2 getMenuLambda2() {
        return menuLambda2;
    }

    public final Function2 getMenuLambda20() {
        return menuLambda20;
    }

    public final Function2 getMenuLambda21() {
        return menuLambda21;
    }

    public final Function2 getMenuLambda22() {
        return menuLambda22;
    }

    public final Function2 getMenuLambda23() {
        return menuLambda23;
    }

    public final Function2 getMenuLambda24() {
        return menuLambda24;
    }

    public final Function2 getMenuLambda3() {
        return menuLambda3;
    }

    public final Function2 getMenuLambda4() {
        return menuLambda4;
    }

    public final Function2 getMenuLambda5() {
        return menuLambda5;
    }

    public final Function2 getMenuLambda6() {
        return menuLambda6;
    }

    public final Function2 getMenuLambda7() {
        return menuLambda7;
    }

    public final Function2 getMenuLambda8() {
        return menuLambda8;
    }

    public final Function2 getMenuLambda9() {
        return menuLambda9;
    }
}
