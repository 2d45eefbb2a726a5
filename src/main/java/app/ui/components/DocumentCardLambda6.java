package app.ui.components;

import app.monica.content.ResourceIds;

import l7.p_2;

import n0.jc;

import r1.f_2;

import s0.r_2;
import s0.t_2;

import W6.K_2;

final class DocumentCardLambda6 implements p_2 {
    public static final DocumentCardLambda6 INSTANCE = new DocumentCardLambda6();

    public final void Content(r_2 composer, int changed) {
        // Skipped only when changed & 3 equals 2 and composer.w() is true. For example, 6
        // qualifies, but 5 does not.
        if ((changed & 3) == 2 && composer.w()) {
            composer.F();
        } else {
            if (t_2.k()) {
                t_2.o(-475469084, changed, -1, "raltatix.ru.monica.ui.components.ComposableSingletons$DocumentCardKt.lambda-6.<anonymous> (DocumentCard.kt:223)");
            }
            // This call has the same shape as in DocumentCardLambda2 and DocumentCardLambda4,
            // using the third action id.
            jc.j(f_2.a(ResourceIds.documentCardThirdAction, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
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
