package app.ui.screens;

import app.monica.content.ResourceIds;

import W6.K_2;

import l7.p_2;

import n0.jc;

import r1.f_2;

import s0.r_2;
import s0.t_2;

final class AddEditDocumentLambda14 implements p_2 {
    public static final AddEditDocumentLambda14 INSTANCE = new AddEditDocumentLambda14();

    public final void content(r_2 composer, int changed) {
        // Nothing changed and skipping is allowed: keep the previous content.
        if ((changed & 3) == 2 && composer.w()) {
            composer.F();
            return;
        }
        if (t_2.k()) {
            t_2.o(1101273129, changed, -1, "raltatix.ru.monica.ui.screens.ComposableSingletons$AddEditDocumentScreenKt.lambda-14.<anonymous> (AddEditDocumentScreen.kt:674)");
        }
        jc.j(f_2.a(ResourceIds.menuItemText, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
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
