package app.ui.screens;

import app.monica.content.ResourceIds;

import W6.K_2;

import l7.p_2;

import n0.jc;

import r1.f_2;

import s0.r_2;
import s0.t_2;

final class AddEditDocumentTextLambda51 implements p_2 {
    public static final AddEditDocumentTextLambda51 INSTANCE = new AddEditDocumentTextLambda51();

    /**
     * Skips only if i & 3 equals 2, for example i = 6; with i = 3 it never skips
     */
    public final void Content(r_2 composer, int i) {
        // Nothing changed and the composer may skip: reuse the previous output
        if ((i & 3) == 2 && composer.w()) {
            composer.F();
            return;
        }
        if (t_2.k()) {
            t_2.o(-1459671387, i, -1, "vaultdev.example.monica.ui.screens.ComposableSingletons$AddEditDocumentScreenKt.lambda-51.<anonymous> (AddEditDocumentScreen.kt:842)");
        }
        jc.j(f_2.a(ResourceIds.addEditDocumentLabel842, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
        if (t_2.k()) {
            t_2.n();
        }
    }

    @Override // l7.p_2
    public Object invoke(Object obj, Object obj2) {
        // obj2 must be a Number; null throws NullPointerException, and a Long is narrowed by
        // intValue
        Content((r_2) obj, ((Number) obj2).intValue());
        return K_2.a;
    }
}
