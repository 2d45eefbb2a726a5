package app.ui.screens;

import W6.K_2;

import h0.a_2;

import k0.C_2;

import l7.p_2;

import n0.X3_2;

import s0.r_2;
import s0.t_2;

final class AddEditDocumentIconLambda5 implements p_2 {
    public static final AddEditDocumentIconLambda5 INSTANCE = new AddEditDocumentIconLambda5();

    /**
     * Skips only if i & 3 equals 2, for example i = 6; with i = 3 it never skips
     */
    public final void Content(r_2 composer, int i) {
        // Nothing changed and the composer may skip: reuse the previous output
        if ((i & 3) == 2 && composer.w()) {
            composer.F();
            return;
        }
        // Begin and end share this guard and stay paired; the skip path returns before either
        if (t_2.k()) {
            t_2.o(1509380825, i, -1, "vaultdev.example.monica.ui.screens.ComposableSingletons$AddEditDocumentScreenKt.lambda-5.<anonymous> (AddEditDocumentScreen.kt:630)");
        }
        X3_2.e(C_2.a(a_2.a.a()), null, null, 0L, composer, 48, 12);
        if (t_2.k()) {
            t_2.n();
        }
    }

    @Override // l7.p_2
    public Object invoke(Object obj, Object obj2) {
        Content((r_2) obj, ((Number) obj2).intValue());
        return K_2.a;
    }
}
