/*
 * Same drawing as InfoFieldsLambda1, except that X3_2.e gets h_2.j(20) instead of 16 and the V()
 * member of J4_2.a.a(composer, J4_2.b) instead of c0(). InfoFieldsSingletons.lambda_2 wraps its
 * INSTANCE under key 1167411627.
 */
package app.ui.components;

import I1.h_2;

import L0.m_2;

import app.monica.content.ResourceIds;

import app.icon.InfoIcon;

import W6.K_2;

import l7.p_2;

import r1.f_2;

import s0.r_2;

import s0.t_2;

import n0.J4_2;

import n0.X3_2;

final class InfoFieldsLambda2 implements p_2 {
    public static final InfoFieldsLambda2 INSTANCE = new InfoFieldsLambda2();

    public final void render(r_2 composer, int $changed) {
        // Skip recomposition when nothing changed and the composer can skip
        if (($changed & 3) == 2 && composer.w()) {
            composer.F();
        } else {
            if (t_2.k()) {
                t_2.o(1167411627, $changed, -1, "raltatix.ru.monica.ui.components.ComposableSingletons$InfoFieldsKt.lambda-2.<anonymous> (InfoFields.kt:182)");
            }
            X3_2.e(InfoIcon.INSTANCE.getVector(), f_2.a(ResourceIds.infoIconDescription, composer, 0), L.u1_2.q(m_2.a_5, h_2.j(20)), J4_2.a.a(composer, J4_2.b).V(), composer, 384, 0);
            if (t_2.k()) {
                t_2.n();
            }
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Any Number is accepted for changed and unboxed with intValue. K_2.a is returned
        // whichever branch render took.
        render((r_2) composer, ((Number) changed).intValue());
        return K_2.a;
    }
}
