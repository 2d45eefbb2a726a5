/*
 * Draws the InfoIcon vector through X3_2.e, with a description text read from
 * ResourceIds.infoIconDescription and h_2.j(16) passed through L.u1_2.q. invoke unpacks composer
 * and changed, delegates to render and returns K_2.a.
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

final class InfoFieldsLambda1 implements p_2 {
    public static final InfoFieldsLambda1 INSTANCE = new InfoFieldsLambda1();

    /**
     * For example, $changed = 6 gives 6 & 3 = 2, so a composer whose w() holds only calls F().
     * $changed = 3 gives 3, so the icon is drawn regardless.
     */
    public final void render(r_2 composer, int $changed) {
        // Skip recomposition when nothing changed and the composer can skip
        if (($changed & 3) == 2 && composer.w()) {
            composer.F();
        } else {
            if (t_2.k()) {
                t_2.o(-2129435529, $changed, -1, "raltatix.ru.monica.ui.components.ComposableSingletons$InfoFieldsKt.lambda-1.<anonymous> (InfoFields.kt:72)");
            }
            X3_2.e(InfoIcon.INSTANCE.getVector(), f_2.a(ResourceIds.infoIconDescription, composer, 0), L.u1_2.q(m_2.a_5, h_2.j(16)), J4_2.a.a(composer, J4_2.b).c0(), composer, 384, 0);
            if (t_2.k()) {
                t_2.n();
            }
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        render((r_2) composer, ((Number) changed).intValue());
        return K_2.a;
    }
}
