package app.autofill.ui;

import app.monica.content.ResourceIds;
import s0.r_2;
import s0.t_2;
import l7.p_2;
import W6.K_2;
import n0.jc;
import r1.f_2;

/**
 * Repeats PasswordListItemLambda6: thirdItemLabel text.
 */
final class PasswordListItemLambda19 implements p_2 {

    public static final PasswordListItemLambda19 INSTANCE = new PasswordListItemLambda19();

    public final void Content(r_2 composer, int changed) {
        // Because of short-circuit order, composer.w() is called only when the bit test already
        // holds.
        if ((changed & 3) == 2 && composer.w()) {
            composer.F();
        } else {
            if (t_2.k()) {
                t_2.o(-1786722484, changed, -1, "raltatix.ru.monica.autofill_ng.ui.ComposableSingletons$PasswordListItemKt.lambda-19.<anonymous> (PasswordListItem.kt:564)");
            }

            jc.j(f_2.a(ResourceIds.thirdItemLabel, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);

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
