package app.ui.components;

import app.monica.content.ResourceIds;

import l7.p_2;

import n0.jc;

import r1.f_2;

import s0.r_2;
import s0.t_2;

import W6.K_2;

final class DocumentCardLambda4 implements p_2 {
    public static final DocumentCardLambda4 INSTANCE = new DocumentCardLambda4();

    public final void Content(r_2 composer, int changed) {
        // Skipped only when changed & 3 equals 2 and composer.w() is true. For example, 14 & 3 =
        // 2.
        if ((changed & 3) == 2 && composer.w()) {
            composer.F();
        } else {
            if (t_2.k()) {
                t_2.o(-1410632009, changed, -1, "raltatix.ru.monica.ui.components.ComposableSingletons$DocumentCardKt.lambda-4.<anonymous> (DocumentCard.kt:208)");
            }
            // This call has the same shape as in DocumentCardLambda2 and DocumentCardLambda6; only
            // the resource id differs.
            jc.j(f_2.a(ResourceIds.documentCardSecondAction, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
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
