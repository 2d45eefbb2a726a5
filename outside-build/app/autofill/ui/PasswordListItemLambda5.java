package app.autofill.ui;

import s0.r_2;
import s0.t_2;
import l7.p_2;
import W6.K_2;
import n0.X3_2;

/**
 * First icon built from l0.p_2. Lambdas 7, 9 and 11, and 18, 20, 22 and 24, use the same icon.
 */
final class PasswordListItemLambda5 implements p_2 {

    public static final PasswordListItemLambda5 INSTANCE = new PasswordListItemLambda5();

    public final void Content(r_2 composer, int changed) {
        if ((changed & 3) == 2 && composer.w()) {
            composer.F();
        } else {
            if (t_2.k()) {
                // The key must equal the one XmlNodeFactory gives lambda5.
                t_2.o(46574719, changed, -1, "raltatix.ru.monica.autofill_ng.ui.ComposableSingletons$PasswordListItemKt.lambda-5.<anonymous> (PasswordListItem.kt:212)");
            }

            X3_2.e(l0.p_2.a(h0.a_2.c_2.a), null, null, 0L, composer, 48, 12);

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
