package app.ui.screens;

import app.monica.content.ResourceIds;

import W6.K_2;

import h0.a_2;

import k0.g_2;

import l7.p_2;

import n0.X3_2;

import r1.f_2;

import s0.r_2;
import s0.t_2;

final class NoteSectionsIcon implements p_2 {
    public static final NoteSectionsIcon INSTANCE = new NoteSectionsIcon();

    public final void content(r_2 composer, int iChanged) {
        // Nothing changed and the composer may skip this group
        if ((iChanged & 3) == 2 && composer.w()) {
            composer.F();
            return;
        }
        if (t_2.k()) {
            t_2.o(-558526200, iChanged, -1, "raltatix.ru.monica.ui.screens.ComposableSingletons$AddEditNoteSectionsKt.lambda-6.<anonymous> (AddEditNoteSections.kt:462)");
        }
        // The description comes from ResourceIds.noteSectionsIconDescription. Unlike
        // NoteSectionsPaddedIcon, no size or tint is passed here.
        X3_2.e(g_2.a(a_2.a.a()), f_2.a(ResourceIds.noteSectionsIconDescription, composer, 0), null, 0L, composer, 0, 12);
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
