package app.ui.screens

import E0.z_2
import l7.p_2
import l7.q_2

/**
 * Each value is built once, when the object is first used, and reused afterwards.
 */
internal object PasskeyListComposables {

    /**
     * The Int key must equal the one the lambda passes to t_2.o. The p_2 values take composer and
     * changed, and the q_2 values take a scope before those two.
     */
    val composableLambda1: p_2<Any?, Any?, Any?> = z_2.c(1353162124, false, PasskeyListLambda1)

    val composableLambda2: p_2<Any?, Any?, Any?> = z_2.c(21679381, false, PasskeyListLambda2)

    val composableLambda3: p_2<Any?, Any?, Any?> = z_2.c(1761774967, false, PasskeyListLambda3)

    val composableLambda4: p_2<Any?, Any?, Any?> = z_2.c(-1552143278, false, PasskeyListLambda4)

    val composableLambda5: q_2<Any?, Any?, Any?, Any?> = z_2.c(-554864732, false, PasskeyListLambda5)

    val composableLambda6: p_2<Any?, Any?, Any?> = z_2.c(210757727, false, PasskeyListLambda6)

    val composableLambda7: p_2<Any?, Any?, Any?> = z_2.c(-772639902, false, PasskeyListLambda7)

    val composableLambda8: p_2<Any?, Any?, Any?> = z_2.c(-395948996, false, PasskeyListLambda8)

    val composableLambda9: q_2<Any?, Any?, Any?, Any?> = z_2.c(122741190, false, PasskeyListLambda9)

    val composableLambda10: q_2<Any?, Any?, Any?, Any?> = z_2.c(-14905553, false, PasskeyListLambda10)

    val composableLambda11: q_2<Any?, Any?, Any?, Any?> = z_2.c(980718744, false, PasskeyListLambda11)

    val composableLambda12: q_2<Any?, Any?, Any?, Any?> = z_2.c(852922167, false, PasskeyListLambda12)

    val composableLambda13: q_2<Any?, Any?, Any?, Any?> = z_2.c(976163004, false, PasskeyListLambda13)

    val composableLambda14: q_2<Any?, Any?, Any?, Any?> = z_2.c(-893983652, false, PasskeyListLambda14)

}
