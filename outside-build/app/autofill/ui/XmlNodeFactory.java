package app.autofill.ui;

import E0.z_2;
import l7.p_2;

// Holds the composable lambdas used by the password list item.
public final class XmlNodeFactory {

    /**
     * Single shared instance. The getters only read static fields, so every instance would return
     * the same objects.
     */
    public static final XmlNodeFactory INSTANCE = new XmlNodeFactory();

    /**
     * Each wrapper is built once, when this class is initialised, with its own key. The matching
     * PasswordListItemLambda class passes that same key to t_2.o, so a key changed here must also
     * be changed there. All 27 keys differ, and every entry passes false.
     */
    public static p_2 lambda1 = z_2.c(-1577160188, false, PasswordListItemLambda1.INSTANCE);
    public static p_2 lambda2 = z_2.c(2031437255, false, PasswordListItemLambda2.INSTANCE);
    public static p_2 lambda3 = z_2.c(1054369147, false, PasswordListItemLambda3.INSTANCE);
    public static p_2 lambda4 = z_2.c(-1417063298, false, PasswordListItemLambda4.INSTANCE);
    public static p_2 lambda5 = z_2.c(46574719, false, PasswordListItemLambda5.INSTANCE);
    public static p_2 lambda6 = z_2.c(-313322115, false, PasswordListItemLambda6.INSTANCE);
    public static p_2 lambda7 = z_2.c(1510212736, false, PasswordListItemLambda7.INSTANCE);
    public static p_2 lambda8 = z_2.c(390664351, false, PasswordListItemLambda8.INSTANCE);
    public static p_2 lambda9 = z_2.c(1952992418, false, PasswordListItemLambda9.INSTANCE);
    public static p_2 lambda10 = z_2.c(-2065802410, false, PasswordListItemLambda10.INSTANCE);
    public static p_2 lambda11 = z_2.c(387883673, false, PasswordListItemLambda11.INSTANCE);
    public static p_2 lambda12 = z_2.c(1150315902, false, PasswordListItemLambda12.INSTANCE);
    public static p_2 lambda13 = z_2.c(-1321116543, false, PasswordListItemLambda13.INSTANCE);
    /**
     * Entries 14 to 26 draw the same labels and icons as entries 1 to 13, in the same order. Only
     * entry 27 has no earlier twin.
     */
    public static p_2 lambda14 = z_2.c(850776211, false, PasswordListItemLambda14.INSTANCE);
    public static p_2 lambda15 = z_2.c(1210772502, false, PasswordListItemLambda15.INSTANCE);
    public static p_2 lambda16 = z_2.c(-1674814262, false, PasswordListItemLambda16.INSTANCE);
    public static p_2 lambda17 = z_2.c(684237709, false, PasswordListItemLambda17.INSTANCE);
    public static p_2 lambda18 = z_2.c(-1519200050, false, PasswordListItemLambda18.INSTANCE);
    public static p_2 lambda19 = z_2.c(-1786722484, false, PasswordListItemLambda19.INSTANCE);
    public static p_2 lambda20 = z_2.c(572329487, false, PasswordListItemLambda20.INSTANCE);
    public static p_2 lambda21 = z_2.c(1186850030, false, PasswordListItemLambda21.INSTANCE);
    public static p_2 lambda22 = z_2.c(500480177, false, PasswordListItemLambda22.INSTANCE);
    public static p_2 lambda23 = z_2.c(-476587931, false, PasswordListItemLambda23.INSTANCE);
    public static p_2 lambda24 = z_2.c(1346946920, false, PasswordListItemLambda24.INSTANCE);
    public static p_2 lambda25 = z_2.c(304807053, false, PasswordListItemLambda25.INSTANCE);
    public static p_2 lambda26 = z_2.c(-1631108272, false, PasswordListItemLambda26.INSTANCE);
    public static p_2 lambda27 = z_2.c(-844757615, false, PasswordListItemLambda27.INSTANCE);

    /**
     * Returns the field as it stands, not a copy, so every call gets the same object unless the
     * field is reassigned.
     */
    public final p_2 getLambda1() {
        return lambda1;
    }

    public final p_2 getLambda2() {
        return lambda2;
    }

    public final p_2 getLambda3() {
        return lambda3;
    }

    public final p_2 getLambda4() {
        return lambda4;
    }

    public final p_2 getLambda5() {
        return lambda5;
    }

    public final p_2 getLambda6() {
        return lambda6;
    }

    public final p_2 getLambda7() {
        return lambda7;
    }

    public final p_2 getLambda8() {
        return lambda8;
    }

    public final p_2 getLambda9() {
        return lambda9;
    }

    public final p_2 getLambda10() {
        return lambda10;
    }

    public final p_2 getLambda11() {
        return lambda11;
    }

    public final p_2 getLambda12() {
        return lambda12;
    }

    public final p_2 getLambda13() {
        return lambda13;
    }

    public final p_2 getLambda14() {
        return lambda14;
    }

    public final p_2 getLambda15() {
        return lambda15;
    }

    public final p_2 getLambda16() {
        return lambda16;
    }

    public final p_2 getLambda17() {
        return lambda17;
    }

    public final p_2 getLambda18() {
        return lambda18;
    }

    public final p_2 getLambda19() {
        return lambda19;
    }

    public final p_2 getLambda20() {
        return lambda20;
    }

    public final p_2 getLambda21() {
        return lambda21;
    }

    public final p_2 getLambda22() {
        return lambda22;
    }

    public final p_2 getLambda23() {
        return lambda23;
    }

    public final p_2 getLambda24() {
        return lambda24;
    }

    public final p_2 getLambda25() {
        return lambda25;
    }

    public final p_2 getLambda26() {
        return lambda26;
    }

    public final p_2 getLambda27() {
        return lambda27;
    }
}
