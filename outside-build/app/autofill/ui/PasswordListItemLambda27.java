package app.autofill.ui;

import L.u1_2;
import k0.c1_2;
import s0.r_2;
import s0.t_2;
import l7.p_2;
import W6.K_2;
import n0.X3_2;

/**
 * Has no twin among the earlier lambdas. Its icon comes from h0.a_2.a.a() rather than
 * h0.a_2.c_2.a.
 */
final class PasswordListItemLambda27 implements p_2 {

    public static final PasswordListItemLambda27 INSTANCE = new PasswordListItemLambda27();

    public final void Content(r_2 composer, int changed) {
        if ((changed & 3) == 2 && composer.w()) {
            composer.F();
        } else {
            if (t_2.k()) {
                t_2.o(-844757615, changed, -1, "raltatix.ru.monica.autofill_ng.ui.ComposableSingletons$PasswordListItemKt.lambda-27.<anonymous> (PasswordListItem.kt:603)");
            }

            // The only icon given a modifier, u1_2.q with the value 20. Its last two arguments
            // also differ from the others' 48 and 12.
            X3_2.e(c1_2.a(h0.a_2.a.a()), null, u1_2.q(L0.m_2.a_5, I1.h_2.j((float) 20)), 0L, composer, 432, 8);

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
