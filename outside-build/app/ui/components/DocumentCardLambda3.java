package app.ui.components;

import k0.d1_2;

import l7.p_2;

import n0.X3_2;

import s0.r_2;
import s0.t_2;

import h0.a_2;

import W6.K_2;

final class DocumentCardLambda3 implements p_2 {
    public static final DocumentCardLambda3 INSTANCE = new DocumentCardLambda3();

    public final void Content(r_2 composer, int changed) {
        // Skipped only when changed & 3 equals 2 and composer.w() is true. For example, 2
        // qualifies, but 0 does not.
        if ((changed & 3) == 2 && composer.w()) {
            composer.F();
        } else {
            if (t_2.k()) {
                t_2.o(1356892409, changed, -1, "raltatix.ru.monica.ui.components.ComposableSingletons$DocumentCardKt.lambda-3.<anonymous> (DocumentCard.kt:197)");
            }
            // Passes null where DocumentCardLambda1 passes a resource text. The call is otherwise
            // alike to DocumentCardLambda5.
            X3_2.e(d1_2.a(a_2.a.a()), null, null, 0L, composer, 48, 12);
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
