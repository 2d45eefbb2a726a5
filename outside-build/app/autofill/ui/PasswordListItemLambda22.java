package app.autofill.ui;

import s0.r_2;
import s0.t_2;
import l7.p_2;
import W6.K_2;
import n0.X3_2;

/**
 * Repeats PasswordListItemLambda9's l0.p_2 icon.
 */
final class PasswordListItemLambda22 implements p_2 {

    public static final PasswordListItemLambda22 INSTANCE = new PasswordListItemLambda22();

    public final void Content(r_2 composer, int changed) {
        if ((changed & 3) == 2 && composer.w()) {
            composer.F();
        } else {
            if (t_2.k()) {
                t_2.o(500480177, changed, -1, "raltatix.ru.monica.autofill_ng.ui.ComposableSingletons$PasswordListItemKt.lambda-22.<anonymous> (PasswordListItem.kt:578)");
            }

            X3_2.e(l0.p_2.a(h0.a_2.c_2.a), null, null, 0L, composer, 48, 12);

            if (t_2.k()) {
                t_2.n();
            }

        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // A null composer passes the r_2 cast without throwing and reaches Content.
        Content((r_2) composer, ((Number) changed).intValue());
        return K_2.a;
    }
}
