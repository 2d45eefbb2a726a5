package app.ui.screens;

import W6.K_2;

import l7.p_2;

import n0.jc;

import s0.r_2;
import s0.t_2;

final class AddEditDocumentLambda23 implements p_2 {
    public static final AddEditDocumentLambda23 INSTANCE = new AddEditDocumentLambda23();

    public final void content(r_2 composer, int changed) {
        // Nothing changed and skipping is allowed: keep the previous content.
        if ((changed & 3) == 2 && composer.w()) {
            composer.F();
            return;
        }
        if (t_2.k()) {
            t_2.o(2124911498, changed, -1, "raltatix.ru.monica.ui.screens.ComposableSingletons$AddEditDocumentScreenKt.lambda-23.<anonymous> (AddEditDocumentScreen.kt:750)");
        }
        // 580: Only the low two bits decide: 6 & 3 = 2 may skip, 7 & 3 = 3 never skips.
        jc.j("2020/01/01", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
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
