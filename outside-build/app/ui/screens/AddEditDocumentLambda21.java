package app.ui.screens;

import I1.h_2;

import L.u1_2;

import L0.m_2;

import app.monica.content.ResourceIds;

import W6.K_2;

import h0.a_2;

import k0.E1_2;

import l7.p_2;

import n0.J4_2;
import n0.X3_2;

import r1.f_2;

import s0.r_2;
import s0.t_2;

final class AddEditDocumentLambda21 implements p_2 {
    public static final AddEditDocumentLambda21 INSTANCE = new AddEditDocumentLambda21();

    public final void content(r_2 composer, int changed) {
        // Nothing changed and skipping is allowed: keep the previous content.
        if ((changed & 3) == 2 && composer.w()) {
            composer.F();
            return;
        }
        if (t_2.k()) {
            t_2.o(-1900263695, changed, -1, "raltatix.ru.monica.ui.screens.ComposableSingletons$AddEditDocumentScreenKt.lambda-21.<anonymous> (AddEditDocumentScreen.kt:727)");
        }
        // 504: Only the low two bits decide: 6 & 3 = 2 may skip, 7 & 3 = 3 never skips.
        X3_2.e(E1_2.a(a_2.a.a()), f_2.a(ResourceIds.iconDescription, composer, 0), u1_2.q(m_2.a_5, h_2.j(20)), J4_2.a.a(composer, J4_2.b).c0(), composer, 384, 0);
        if (t_2.k()) {
            t_2.n();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        content((r_2) composer, ((Number) changed).intValue());
        return K_2.a;
    }
}
