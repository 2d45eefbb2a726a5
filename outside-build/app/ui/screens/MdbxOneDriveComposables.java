package app.ui.screens;

import app.monica.content.ResourceIds;

import E0.z_2;

import I1.h_2;

import L.u1_2;

import L0.m_2;

import W6.K_2;

import Z0.d_2;

import h0.a_2;

import k0.E0_2;
import k0.F1_2;
import k0.F_2;
import k0.S1_2;
import k0.n_2;

import l7.p_2;

import n0.J4_2;
import n0.X3_2;
import n0.jc;

import r1.f_2;

import s0.r_2;
import s0.t_2;

/**
 * Composable lambda singletons used by the MDBX OneDrive create screen.
 */
public final class MdbxOneDriveComposables {

    /**
     * Created before the lambda fields, which are static and assigned in textual order; the
     * getters read the fields on each call.
     */
    public static final MdbxOneDriveComposables INSTANCE = new MdbxOneDriveComposables();

    public p_2 getLambdaTextLabel() {
        return lambdaTextLabel;
    }

    public p_2 getLambdaBackLabel() {
        return lambdaBackLabel;
    }

    public p_2 getLambdaIcon24() {
        return lambdaIcon24;
    }

    public p_2 getLambdaIcon20() {
        return lambdaIcon20;
    }

    public p_2 getLambdaParentLabel() {
        return lambdaParentLabel;
    }

    public p_2 getLambdaRefreshLabel() {
        return lambdaRefreshLabel;
    }

    public p_2 getLambdaTintedIcon20() {
        return lambdaTintedIcon20;
    }

    public p_2 getLambdaTintedIcon18() {
        return lambdaTintedIcon18;
    }

    public p_2 getLambdaIcon16() {
        return lambdaIcon16;
    }

    /**
     * Title text. The key given to z_2.c is repeated in t_2.o below, so change both together.
     */
    public static p_2 lambdaTextLabel =
        z_2.c(
            -1847895901,
            false,
            (p_2) (composerArg, changeFlagArg) -> {
                r_2 composer = (r_2) composerArg;
                int changeFlag = ((Number) changeFlagArg).intValue();
                // When the low two bits equal 2 and composer.w() is true, the body is skipped
                // after composer.F(); every lambda here repeats this check.
                if ((changeFlag & 3) == 2 && composer.w()) {
                    composer.F();
                    return K_2.a;
                }
                // Tracing runs only while t_2.k() is true; the label string is passed as it
                // stands.
                if (t_2.k()) {
                    t_2.o(-1847895901, changeFlag, -1,
                        "raltatix.ru.monica.ui.screens.ComposableSingletons$MdbxOneDriveCreateScreenKt.lambda-1.<anonymous> (MdbxOneDriveCreateScreen.kt:147)");
                }

                // Only the resolved title and the composer carry data; the rest are null, zero or
                // false, plus fixed trailing ints.
                jc.j(
                    f_2.a(ResourceIds.mdbxOneDriveCreateTitle, composer, 0),
                    null,
                    0L,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    262142);

                // Closes the t_2.o call above under the same t_2.k() check, so the two stay paired
                // on every path that reaches here.
                if (t_2.k()) {
                    t_2.n();
                }
                return K_2.a;
            });

    /**
     * Icon with the literal "Back" string, not a resource lookup like the title.
     */
    public static p_2 lambdaBackLabel =
        z_2.c(
            295786819,
            false,
            (p_2) (composerArg, changeFlagArg) -> {
                r_2 composer = (r_2) composerArg;
                int changeFlag = ((Number) changeFlagArg).intValue();
                if ((changeFlag & 3) == 2 && composer.w()) {
                    composer.F();
                    return K_2.a;
                }
                if (t_2.k()) {
                    t_2.o(295786819, changeFlag, -1,
                        "raltatix.ru.monica.ui.screens.ComposableSingletons$MdbxOneDriveCreateScreenKt.lambda-2.<anonymous> (MdbxOneDriveCreateScreen.kt:150)");
                }

                X3_2.e(
                    i0.a_2.a(a_2.a_3.a_4.a),
                    "Back",
                    null,
                    0L,
                    composer,
                    48,
                    12);
                if (t_2.k()) {
                    t_2.n();
                }
                return K_2.a;
            });

    /**
     * Icon at size 24, tinted with the c0() value, which is read from the composer on every
     * invocation.
     */
    public static p_2 lambdaIcon24 =
        z_2.c(
            188771151,
            false,
            (p_2) (composerArg, changeFlagArg) -> {
                r_2 composer = (r_2) composerArg;
                int changeFlag = ((Number) changeFlagArg).intValue();
                if ((changeFlag & 3) == 2 && composer.w()) {
                    composer.F();
                    return K_2.a;
                }
                if (t_2.k()) {
                    t_2.o(188771151, changeFlag, -1,
                        "raltatix.ru.monica.ui.screens.ComposableSingletons$MdbxOneDriveCreateScreenKt.lambda-3.<anonymous> (MdbxOneDriveCreateScreen.kt:187)");
                }

                d_2 icon =
                    F1_2.a(a_2.a.a());
                long tint = J4_2.a.a(composer, J4_2.b).c0();

                X3_2.e(
                    icon,
                    null,
                    u1_2.q(m_2.a_5, h_2.j(24)),
                    tint,
                    composer,
                    432,
                    0);

                if (t_2.k()) {
                    t_2.n();
                }
                return K_2.a;
            });

    /**
     * Same as lambdaIcon24, but with the F_2 icon and a size of 20.
     */
    public static p_2 lambdaIcon20 =
        z_2.c(
            207197904,
            false,
            (p_2) (composerArg, changeFlagArg) -> {
                r_2 composer = (r_2) composerArg;
                int changeFlag = ((Number) changeFlagArg).intValue();
                if ((changeFlag & 3) == 2 && composer.w()) {
                    composer.F();
                    return K_2.a;
                }
                if (t_2.k()) {
                    t_2.o(207197904, changeFlag, -1,
                        "raltatix.ru.monica.ui.screens.ComposableSingletons$MdbxOneDriveCreateScreenKt.lambda-4.<anonymous> (MdbxOneDriveCreateScreen.kt:195)");
                }

                d_2 icon5 =
                    F_2.a(a_2.a.a());
                long tint2 = J4_2.a.a(composer, J4_2.b).c0();

                X3_2.e(
                    icon5,
                    null,
                    u1_2.q(m_2.a_5, h_2.j(20)),
                    tint2,
                    composer,
                    432,
                    0);
                if (t_2.k()) {
                    t_2.n();
                }
                return K_2.a;
            });

    /**
     * Icon with a fixed literal second argument, no size modifier and tint 0L.
     */
    public static p_2 lambdaParentLabel =
        z_2.c(
            -296529776,
            false,
            (p_2) (composerArg, changeFlagArg) -> {
                r_2 composer = (r_2) composerArg;
                int changeFlag = ((Number) changeFlagArg).intValue();
                if ((changeFlag & 3) == 2 && composer.w()) {
                    composer.F();
                    return K_2.a;
                }
                if (t_2.k()) {
                    t_2.o(-296529776, changeFlag, -1,
                        "raltatix.ru.monica.ui.screens.ComposableSingletons$MdbxOneDriveCreateScreenKt.lambda-5.<anonymous> (MdbxOneDriveCreateScreen.kt:280)");
                }

                d_2 icon6 =
                    n_2.a(a_2.a.a());
                X3_2.e(
                    icon6,
                    "上级目录",
                    null,
                    0L,
                    composer,
                    48,
                    12);
                if (t_2.k()) {
                    t_2.n();
                }
                return K_2.a;
            });

    /**
     * Same shape as lambdaParentLabel, with the S1_2 icon and its own literal.
     */
    public static p_2 lambdaRefreshLabel =
        z_2.c(
            -292791545,
            false,
            (p_2) (composerArg, changeFlagArg) -> {
                r_2 composer = (r_2) composerArg;
                int changeFlag = ((Number) changeFlagArg).intValue();
                if ((changeFlag & 3) == 2 && composer.w()) {
                    composer.F();
                    return K_2.a;
                }
                if (t_2.k()) {
                    t_2.o(-292791545, changeFlag, -1,
                        "raltatix.ru.monica.ui.screens.ComposableSingletons$MdbxOneDriveCreateScreenKt.lambda-6.<anonymous> (MdbxOneDriveCreateScreen.kt:283)");
                }

                d_2 icon7 =
                    S1_2.a(a_2.a.a());
                X3_2.e(
                    icon7,
                    "刷新",
                    null,
                    0L,
                    composer,
                    48,
                    12);
                if (t_2.k()) {
                    t_2.n();
                }
                return K_2.a;
            });

    /**
     * Uses the V() value rather than c0(), and shares the E0_2 icon with lambdaIcon16.
     */
    public static p_2 lambdaTintedIcon20 =
        z_2.c(
            -351120820,
            false,
            (p_2) (composerArg, changeFlagArg) -> {
                r_2 composer = (r_2) composerArg;
                int changeFlag = ((Number) changeFlagArg).intValue();
                if ((changeFlag & 3) == 2 && composer.w()) {
                    composer.F();
                    return K_2.a;
                }
                if (t_2.k()) {
                    t_2.o(-351120820, changeFlag, -1,
                        "raltatix.ru.monica.ui.screens.ComposableSingletons$MdbxOneDriveCreateScreenKt.lambda-7.<anonymous> (MdbxOneDriveCreateScreen.kt:334)");
                }

                d_2 icon8 =
                    E0_2.a(a_2.a.a());
                long tintIcon20 = J4_2.a.a(composer, J4_2.b).V();

                X3_2.e(
                    icon8,
                    null,
                    u1_2.q(m_2.a_5, h_2.j(20)),
                    tintIcon20,
                    composer,
                    432,
                    0);
                if (t_2.k()) {
                    t_2.n();
                }
                return K_2.a;
            });

    /**
     * Size 18 with the V() value; this is the only icon here taken from i0.h_2.
     */
    public static p_2 lambdaTintedIcon18 =
        z_2.c(
            390353549,
            false,
            (p_2) (composerArg, changeFlagArg) -> {
                r_2 composer = (r_2) composerArg;
                int changeFlag = ((Number) changeFlagArg).intValue();
                if ((changeFlag & 3) == 2 && composer.w()) {
                    composer.F();
                    return K_2.a;
                }
                if (t_2.k()) {
                    t_2.o(390353549, changeFlag, -1,
                        "raltatix.ru.monica.ui.screens.ComposableSingletons$MdbxOneDriveCreateScreenKt.lambda-8.<anonymous> (MdbxOneDriveCreateScreen.kt:342)");
                }

                d_2 icon9 =
                    i0.h_2.a(a_2.a_3.a_4.a);
                long tintIcon18 = J4_2.a.a(composer, J4_2.b).V();

                X3_2.e(
                    icon9,
                    null,
                    u1_2.q(m_2.a_5, h_2.j(18)),
                    tintIcon18,
                    composer,
                    432,
                    0);
                if (t_2.k()) {
                    t_2.n();
                }
                return K_2.a;
            });

    /**
     * Same E0_2 icon as lambdaTintedIcon20 at size 16, with tint 0L and a last argument of 8
     * instead of 0.
     */
    public static p_2 lambdaIcon16 =
        z_2.c(
            -795840752,
            false,
            (p_2) (composerArg, changeFlagArg) -> {
                r_2 composer = (r_2) composerArg;
                int changeFlag = ((Number) changeFlagArg).intValue();
                if ((changeFlag & 3) == 2 && composer.w()) {
                    composer.F();
                    return K_2.a;
                }
                if (t_2.k()) {
                    t_2.o(-795840752, changeFlag, -1,
                        "raltatix.ru.monica.ui.screens.ComposableSingletons$MdbxOneDriveCreateScreenKt.lambda-9.<anonymous> (MdbxOneDriveCreateScreen.kt:370)");
                }

                d_2 icon10 =
                    E0_2.a(a_2.a.a());
                X3_2.e(
                    icon10,
                    null,
                    u1_2.q(m_2.a_5, h_2.j(16)),
                    0L,
                    composer,
                    432,
                    8);
                if (t_2.k()) {
                    t_2.n();
                }
                return K_2.a;
            });
}
