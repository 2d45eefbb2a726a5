package app.ui.screens;

import app.monica.content.ResourceIds;

import T0.v0_2;

import W6.K_2;

import l7.p_2;

import n0.J4_2;
import n0.jc;

import r1.f_2;

import s0.r_2;
import s0.t_2;

import w1.v1_2;

final class NoteSectionsSubtitle implements p_2 {
    public static final NoteSectionsSubtitle INSTANCE = new NoteSectionsSubtitle();

    /**
     * Draws ResourceIds.noteSectionsSubtitle with a theme-derived style, color and weight, where
     * the plain labels pass null and 0L.
     */
    public final void content(r_2 composer, int iChanged) {
        // Nothing changed and the composer may skip this group
        if ((iChanged & 3) == 2 && composer.w()) {
            composer.F();
            return;
        }
        if (t_2.k()) {
            t_2.o(1138616635, iChanged, -1, "raltatix.ru.monica.ui.screens.ComposableSingletons$AddEditNoteSectionsKt.lambda-3.<anonymous> (AddEditNoteSections.kt:185)");
        }
        String text = f_2.a(ResourceIds.noteSectionsSubtitle, composer, 0);
        v1_2 style = J4_2.a.e(composer, J4_2.b).q();
        A1.r_2 fontWeight = A1.r_2.e.a();
        // Theme color at half opacity
        jc.j(text, null, v0_2.l(J4_2.a.a(composer, J4_2.b).V(), 0.5F, 0.0F, 0.0F, 0.0F, 14, null), null, 0L, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 1572864, 0, 131002);
        if (t_2.k()) {
            t_2.n();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        content((r_2) obj, ((Number) obj2).intValue());
        return K_2.a;
    }
}
