package app.autofill.ui;

import s0.r_2;
import s0.t_2;
import l7.p_2;
import W6.K_2;
import n0.X3_2;

/**
 * Makes the same icon call as lambdas 5, 9 and 11. It differs from them only in its key and its
 * field in XmlNodeFactory.
 */
final class PasswordListItemLambda7 implements p_2 {

    public static final PasswordListItemLambda7 INSTANCE = new PasswordListItemLambda7();

    public final void Content(r_2 composer, int changed) {
        // The body runs for any other value of the low two bits, or when w() returns false.
        if ((changed & 3) == 2 && composer.w()) {
            composer.F();
        } else {
            if (t_2.k()) {
                t_2.o(1510212736, changed, -1, "raltatix.ru.monica.autofill_ng.ui.ComposableSingletons$PasswordListItemKt.lambda-7.<anonymous> (PasswordListItem.kt:222)");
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
