package app.ui.screens;

import app.monica.content.ResourceIds;

import W6.K_2;

import l7.p_2;

import n0.jc;

import r1.f_2;

import s0.r_2;
import s0.t_2;

final class NoteSectionsLabel5 implements p_2 {
    public static final NoteSectionsLabel5 INSTANCE = new NoteSectionsLabel5();

    /**
     * Draws ResourceIds.noteSectionsFifthLabel. The t_2.o key -491191767 equals the key
     * AddEditNoteSectionsComposables passes to z_2.c.
     */
    public final void content(r_2 composer, int iChanged) {
        // Nothing changed and the composer may skip this group
        if ((iChanged & 3) == 2 && composer.w()) {
            composer.F();
            return;
        }
        if (t_2.k()) {
            t_2.o(-491191767, iChanged, -1, "raltatix.ru.monica.ui.screens.ComposableSingletons$AddEditNoteSectionsKt.lambda-5.<anonymous> (AddEditNoteSections.kt:290)");
        }
        jc.j(f_2.a(ResourceIds.noteSectionsFifthLabel, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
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
