package app.ui.components;

import h0.a_2;

import k0.d0_2;

import l7.p_2;

import n0.J4_2;
import n0.X3_2;

import s0.r_2;
import s0.t_2;

import W6.K_2;

final class DocumentCardLambda7 implements p_2 {
    public static final DocumentCardLambda7 INSTANCE = new DocumentCardLambda7();

    public final void Content(r_2 composer, int changed) {
        // Skipped only when changed & 3 equals 2 and composer.w() is true. For example, 2
        // qualifies.
        if ((changed & 3) == 2 && composer.w()) {
            composer.F();
        } else {
            if (t_2.k()) {
                t_2.o(-96845017, changed, -1, "raltatix.ru.monica.ui.components.ComposableSingletons$DocumentCardKt.lambda-7.<anonymous> (DocumentCard.kt:229)");
            }
            // Unlike DocumentCardLambda3 and 5, this passes a value from J4_2 instead of 0L, and 4
            // instead of 12 last.
            X3_2.e(d0_2.a(a_2.a.a()), null, null, J4_2.a.a(composer, J4_2.b).E(), composer, 48, 4);
            if (t_2.k()) {
                t_2.n();
            }
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Content((r_2) composer, ((Number) changed).intValue());
        return K_2.a;
    }
}
