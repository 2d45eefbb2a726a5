package app.ui.screens;

import app.monica.content.ResourceIds;

import W6.K_2;

import l7.p_2;

import n0.jc;

import r1.f_2;

import s0.r_2;
import s0.t_2;

final class AddEditDocumentTextLambda50 implements p_2 {
    public static final AddEditDocumentTextLambda50 INSTANCE = new AddEditDocumentTextLambda50();

    /**
     * Skips only if i & 3 equals 2, for example i = 6; with i = 3 it never skips
     */
    public final void Content(r_2 composer, int i) {
        // Nothing changed and the composer may skip: reuse the previous output
        if ((i & 3) == 2 && composer.w()) {
            composer.F();
            return;
        }
        // Begin and end share this guard and must stay paired; the skip path returns before either
        if (t_2.k()) {
            t_2.o(-1239890780, i, -1, "vaultdev.example.monica.ui.screens.ComposableSingletons$AddEditDocumentScreenKt.lambda-50.<anonymous> (AddEditDocumentScreen.kt:841)");
        }
        jc.j(f_2.a(ResourceIds.addEditDocumentLabel841, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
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
