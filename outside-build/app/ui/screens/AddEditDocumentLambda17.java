package app.ui.screens;

import W6.K_2;

import h0.a_2;

import k0.A1_2;

import l7.p_2;

import n0.X3_2;

import s0.r_2;
import s0.t_2;

final class AddEditDocumentLambda17 implements p_2 {
    public static final AddEditDocumentLambda17 INSTANCE = new AddEditDocumentLambda17();

    public final void content(r_2 composer, int changed) {
        // Nothing changed and skipping is allowed: keep the previous content.
        if ((changed & 3) == 2 && composer.w()) {
            composer.F();
            return;
        }
        if (t_2.k()) {
            t_2.o(-1062763240, changed, -1, "raltatix.ru.monica.ui.screens.ComposableSingletons$AddEditDocumentScreenKt.lambda-17.<anonymous> (AddEditDocumentScreen.kt:696)");
        }
        // 253: Only the low two bits decide: 6 & 3 = 2 may skip, 7 & 3 = 3 never skips.
        X3_2.e(A1_2.a(a_2.a.a()), null, null, 0L, composer, 48, 12);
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
