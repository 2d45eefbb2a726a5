package app.ui.screens;

import app.monica.content.ResourceIds;

import W6.K_2;

import h0.a_2;

import k0.l_2;

import l7.p_2;

import n0.X3_2;

import r1.f_2;

import s0.r_2;
import s0.t_2;

final class AddEditDocumentIconLambda56 implements p_2 {
    public static final AddEditDocumentIconLambda56 INSTANCE = new AddEditDocumentIconLambda56();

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
            t_2.o(-511203945, i, -1, "vaultdev.example.monica.ui.screens.ComposableSingletons$AddEditDocumentScreenKt.lambda-56.<anonymous> (AddEditDocumentScreen.kt:910)");
        }
        // Unlike the other icon lambdas, the second argument is a resolved string rather than null
        X3_2.e(l_2.a(a_2.a.a()), f_2.a(ResourceIds.addEditDocumentIconDescription910, composer, 0), null, 0L, composer, 0, 12);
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
