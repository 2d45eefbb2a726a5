package app.autofill.ui;

import app.monica.content.ResourceIds;
import s0.r_2;
import s0.t_2;
import l7.p_2;
import W6.K_2;
import n0.jc;
import r1.f_2;

/**
 * Shows thirdItemLabel as text, the same label PasswordListItemLambda19 shows.
 */
final class PasswordListItemLambda6 implements p_2 {

    public static final PasswordListItemLambda6 INSTANCE = new PasswordListItemLambda6();

    public final void Content(r_2 composer, int changed) {
        if ((changed & 3) == 2 && composer.w()) {
            composer.F();
        } else {
            if (t_2.k()) {
                t_2.o(-313322115, changed, -1, "raltatix.ru.monica.autofill_ng.ui.ComposableSingletons$PasswordListItemKt.lambda-6.<anonymous> (PasswordListItem.kt:221)");
            }

            // The label is looked up through f_2.a on every run of the body. Nothing in this class
            // holds on to it.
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
