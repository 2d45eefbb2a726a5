package app.ui.screens;

import M9.ResourceIds;

import W6.Unit;

import l7.Function2;

import n0.TextKt;

import r1.StringResources_androidKt;

import s0.Composer;
import s0.ComposerKt;

/**
 * Stateless singleton that shows the payment_title string.
 */
final class PaymentTitleLambda implements Function2 {
    public static final PaymentTitleLambda INSTANCE = new PaymentTitleLambda();

    PaymentTitleLambda() { }

    public final void Content(Composer composer, int changed) {
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((changed & 3) == 2) {
            if (composer.w()) {
                composer.F();
                return;
            }
        }
        // The body sits between two ComposerKt.k() checks; keep ComposerKt.o and ComposerKt.n
        // paired under the same check.
        if (ComposerKt.k()) {
            ComposerKt.o(-786675858, changed, -1, "raltatix.ru.monica.ui.screens.ComposableSingletons$PaymentScreenKt.lambda-1.<anonymous> (PaymentScreen.kt:43)");
        }
        TextKt.j(StringResources_androidKt.a(ResourceIds.payment_title, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
        if (ComposerKt.k()) {
            ComposerKt.n();
        }
    }

    /**
     * changed may be any Number; the result is always Unit.a.
     */
    @Override
    public Object invoke(Object composer, Object changed) {
        Content((Composer) composer, ((Number) changed).intValue());
        return Unit.a;
    }
}
