package app.ui.components;

import app.monica.content.ResourceIds;

import l7.p_2;

import n0.jc;

import r1.f_2;

import s0.r_2;
import s0.t_2;

import W6.K_2;

final class DocumentCardLambda2 implements p_2 {
    public static final DocumentCardLambda2 INSTANCE = new DocumentCardLambda2();

    public final void Content(r_2 composer, int changed) {
        // Skipped only when changed & 3 equals 2 and composer.w() is true. For example, 6
        // qualifies, but 7 does not.
        if ((changed & 3) == 2 && composer.w()) {
            composer.F();
        } else {
            if (t_2.k()) {
                t_2.o(357072182, changed, -1, "raltatix.ru.monica.ui.components.ComposableSingletons$DocumentCardKt.lambda-2.<anonymous> (DocumentCard.kt:191)");
            }
            // DocumentCardLambda4 and DocumentCardLambda6 make this same call, with the second and
            // third action ids.
            jc.j(f_2.a(ResourceIds.documentCardFirstAction, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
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
