package app.ui.components;

import app.monica.content.ResourceIds;

import h0.a_2;

import k0.t1_2;

import l7.p_2;

import n0.X3_2;

import r1.f_2;

import s0.r_2;
import s0.t_2;

import W6.K_2;

final class DocumentCardLambda1 implements p_2 {
    public static final DocumentCardLambda1 INSTANCE = new DocumentCardLambda1();

    public final void Content(r_2 composer, int changed) {
        // Skipped only when changed & 3 equals 2 and composer.w() is true. For example, 2
        // qualifies, but 1 does not.
        if ((changed & 3) == 2 && composer.w()) {
            composer.F();
        } else {
            if (t_2.k()) {
                t_2.o(-485394693, changed, -1, "raltatix.ru.monica.ui.components.ComposableSingletons$DocumentCardKt.lambda-1.<anonymous> (DocumentCard.kt:160)");
            }
            // Among the icon lambdas, only this one passes a resource text as the second argument;
            // DocumentCardLambda3, 5 and 7 pass null.
            X3_2.e(t1_2.a(a_2.a.a()), f_2.a(ResourceIds.documentCardIconDescription, composer, 0), null, 0L, composer, 0, 12);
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
