package app.ui.screens;

import app.monica.content.ResourceIds;

import W6.K_2;

import l7.p_2;

import n0.jc;

import r1.f_2;

import s0.r_2;
import s0.t_2;

final class AddEditDocumentText31 implements p_2 {
    public static final AddEditDocumentText31 INSTANCE = new AddEditDocumentText31();

    /**
     * Draws the label from ResourceIds.addEditDocumentFirstLabel. The early return skips both t_2
     * calls, so o and n always stay paired.
     */
    public final void content(r_2 composer, int iChanged) {
        // Nothing changed and the composer may skip this group
        if ((iChanged & 3) == 2 && composer.w()) {
            composer.F();
            return;
        }
        if (t_2.k()) {
            t_2.o(111934706, iChanged, -1, "raltatix.ru.monica.ui.screens.ComposableSingletons$AddEditDocumentScreenKt.lambda-31.<anonymous> (AddEditDocumentScreen.kt:786)");
        }
        jc.j(f_2.a(ResourceIds.addEditDocumentFirstLabel, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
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
