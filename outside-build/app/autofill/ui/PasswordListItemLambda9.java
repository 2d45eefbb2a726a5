package app.autofill.ui;

import s0.r_2;
import s0.t_2;
import l7.p_2;
import W6.K_2;
import n0.X3_2;

/**
 * The l0.p_2 icon, also drawn by PasswordListItemLambda22.
 */
final class PasswordListItemLambda9 implements p_2 {

    public static final PasswordListItemLambda9 INSTANCE = new PasswordListItemLambda9();

    public final void Content(r_2 composer, int changed) {
        if ((changed & 3) == 2 && composer.w()) {
            composer.F();
        } else {
            if (t_2.k()) {
                t_2.o(1952992418, changed, -1, "raltatix.ru.monica.autofill_ng.ui.ComposableSingletons$PasswordListItemKt.lambda-9.<anonymous> (PasswordListItem.kt:235)");
            }

            X3_2.e(l0.p_2.a(h0.a_2.c_2.a), null, null, 0L, composer, 48, 12);

            if (t_2.k()) {
                t_2.n();
            }

        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Any boxed number is accepted, and intValue truncates a fraction: a Double 2.9 becomes 2.
        Content((r_2) composer, ((Number) changed).intValue());
        return K_2.a;
    }
}
