package app.autofill.ui;

import app.monica.content.ResourceIds;
import s0.r_2;
import s0.t_2;
import l7.p_2;
import W6.K_2;
import n0.jc;
import r1.f_2;

/**
 * Shows secondItemLabel as text. PasswordListItemLambda16 shows the same label.
 */
final class PasswordListItemLambda3 implements p_2 {

    public static final PasswordListItemLambda3 INSTANCE = new PasswordListItemLambda3();

    public final void Content(r_2 composer, int changed) {
        if ((changed & 3) == 2 && composer.w()) {
            composer.F();
        } else {
            if (t_2.k()) {
                t_2.o(1054369147, changed, -1, "raltatix.ru.monica.autofill_ng.ui.ComposableSingletons$PasswordListItemKt.lambda-3.<anonymous> (PasswordListItem.kt:188)");
            }

            jc.j(f_2.a(ResourceIds.secondItemLabel, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);

            // Guarded by the same t_2.k() check as the opening t_2.o call, so the two calls stay
            // paired.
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
