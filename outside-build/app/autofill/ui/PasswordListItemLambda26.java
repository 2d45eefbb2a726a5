package app.autofill.ui;

import s0.r_2;
import s0.t_2;
import l7.p_2;
import W6.K_2;
import l0.z_2;
import n0.X3_2;

/**
 * Repeats PasswordListItemLambda13's l0.z_2 icon and is the last entry of the second set.
 */
final class PasswordListItemLambda26 implements p_2 {

    public static final PasswordListItemLambda26 INSTANCE = new PasswordListItemLambda26();

    public final void Content(r_2 composer, int changed) {
        if ((changed & 3) == 2 && composer.w()) {
            composer.F();
        } else {
            if (t_2.k()) {
                t_2.o(-1631108272, changed, -1, "raltatix.ru.monica.autofill_ng.ui.ComposableSingletons$PasswordListItemKt.lambda-26.<anonymous> (PasswordListItem.kt:601)");
            }

            // l0.z_2 shares its short name with the E0.z_2 used in XmlNodeFactory.
            X3_2.e(z_2.a(h0.a_2.c_2.a), null, null, 0L, composer, 48, 12);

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
