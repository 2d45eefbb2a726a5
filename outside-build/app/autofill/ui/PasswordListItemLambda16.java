package app.autofill.ui;

import app.monica.content.ResourceIds;
import s0.r_2;
import s0.t_2;
import l7.p_2;
import W6.K_2;
import n0.jc;
import r1.f_2;

/**
 * Repeats PasswordListItemLambda3: secondItemLabel text.
 */
final class PasswordListItemLambda16 implements p_2 {

    public static final PasswordListItemLambda16 INSTANCE = new PasswordListItemLambda16();

    public final void Content(r_2 composer, int changed) {
        if ((changed & 3) == 2 && composer.w()) {
            composer.F();
        } else {
            if (t_2.k()) {
                t_2.o(-1674814262, changed, -1, "raltatix.ru.monica.autofill_ng.ui.ComposableSingletons$PasswordListItemKt.lambda-16.<anonymous> (PasswordListItem.kt:533)");
            }

            jc.j(f_2.a(ResourceIds.secondItemLabel, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);

            if (t_2.k()) {
                t_2.n();
            }

        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Content is public too, so it can be called directly with a typed composer, skipping
        // these casts.
        Content((r_2) composer, ((Number) changed).intValue());
        return K_2.a;
    }
}
