package app.autofill.ui;

import app.monica.content.ResourceIds;
import s0.r_2;
import s0.t_2;
import l7.p_2;
import W6.K_2;
import n0.jc;
import r1.f_2;

/**
 * Starts the second set and repeats PasswordListItemLambda1: same label, different key.
 */
final class PasswordListItemLambda14 implements p_2 {

    public static final PasswordListItemLambda14 INSTANCE = new PasswordListItemLambda14();

    public final void Content(r_2 composer, int changed) {
        if ((changed & 3) == 2 && composer.w()) {
            composer.F();
        } else {
            if (t_2.k()) {
                // Here the key, not the content, is what sets this apart from lambda1.
                t_2.o(850776211, changed, -1, "raltatix.ru.monica.autofill_ng.ui.ComposableSingletons$PasswordListItemKt.lambda-14.<anonymous> (PasswordListItem.kt:523)");
            }

            jc.j(f_2.a(ResourceIds.firstItemLabel, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);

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
