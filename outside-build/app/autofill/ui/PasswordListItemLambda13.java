package app.autofill.ui;

import s0.r_2;
import s0.t_2;
import l7.p_2;
import W6.K_2;
import l0.z_2;
import n0.X3_2;

/**
 * The l0.z_2 icon closes the first set of thirteen. PasswordListItemLambda26 closes the second set
 * the same way.
 */
final class PasswordListItemLambda13 implements p_2 {

    public static final PasswordListItemLambda13 INSTANCE = new PasswordListItemLambda13();

    public final void Content(r_2 composer, int changed) {
        if ((changed & 3) == 2 && composer.w()) {
            composer.F();
        } else {
            if (t_2.k()) {
                t_2.o(-1321116543, changed, -1, "raltatix.ru.monica.autofill_ng.ui.ComposableSingletons$PasswordListItemKt.lambda-13.<anonymous> (PasswordListItem.kt:259)");
            }

            // This is l0.z_2, not the E0.z_2 that XmlNodeFactory imports.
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
