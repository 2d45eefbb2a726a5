package app.autofill.ui;

import app.monica.content.ResourceIds;
import s0.r_2;
import s0.t_2;
import l7.p_2;
import W6.K_2;
import n0.jc;
import r1.f_2;

/**
 * Shows fourthItemLabel as text. PasswordListItemLambda21 shows the same label.
 */
final class PasswordListItemLambda8 implements p_2 {

    public static final PasswordListItemLambda8 INSTANCE = new PasswordListItemLambda8();

    public final void Content(r_2 composer, int changed) {
        if ((changed & 3) == 2 && composer.w()) {
            composer.F();
        } else {
            if (t_2.k()) {
                // The drawing call below runs whether or not t_2.k() is true. Only the trace calls
                // depend on it.
                t_2.o(390664351, changed, -1, "raltatix.ru.monica.autofill_ng.ui.ComposableSingletons$PasswordListItemKt.lambda-8.<anonymous> (PasswordListItem.kt:234)");
            }

            jc.j(f_2.a(ResourceIds.fourthItemLabel, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);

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
