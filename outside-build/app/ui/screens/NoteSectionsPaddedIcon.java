package app.ui.screens;

import app.monica.content.ResourceIds;

import I1.h_2;

import L.u1_2;

import L0.m_2;

import Z0.d_2;

import h0.a_2;

import k0.K_2;

import l7.p_2;

import n0.J4_2;
import n0.X3_2;

import r1.f_2;

import s0.r_2;
import s0.t_2;

final class NoteSectionsPaddedIcon implements p_2 {
    public static final NoteSectionsPaddedIcon INSTANCE = new NoteSectionsPaddedIcon();

    public final void content(r_2 composer, int iChanged) {
        // Nothing changed and the composer may skip this group
        if ((iChanged & 3) == 2 && composer.w()) {
            composer.F();
            return;
        }
        if (t_2.k()) {
            t_2.o(481604991, iChanged, -1, "raltatix.ru.monica.ui.screens.ComposableSingletons$AddEditNoteSectionsKt.lambda-7.<anonymous> (AddEditNoteSections.kt:505)");
        }
        d_2 icon = K_2.a(a_2.a.a());
        String description = f_2.a(ResourceIds.noteSectionsPaddedIconDescription, composer, 0);
        long tint = J4_2.a.a(composer, J4_2.b).M();
        // The size passed through h_2.j is 16. The tint comes from the theme, where
        // NoteSectionsIcon passes 0L.
        X3_2.e(icon, description, u1_2.q(m_2.a_5, h_2.j(16)), tint, composer, 384, 0);
        if (t_2.k()) {
            t_2.n();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        content((r_2) obj, ((Number) obj2).intValue());
        // This is fully qualified because K_2 in this file is the k0 import used to build the
        // icon.
        return W6.K_2.a;
    }
}
