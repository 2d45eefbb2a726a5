package app.ui.screens;

import M9.ResourceIds;

import W6.Unit;

import h0.Icons;

import k0.ArrowBackKt;

import l7.Function2;

import n0.IconKt;

import r1.StringResources_androidKt;

import s0.Composer;
import s0.ComposerKt;

/**
 * Stateless singleton; one shared instance serves every use.
 */
final class PaymentIconLambda implements Function2 {
    public static final PaymentIconLambda INSTANCE = new PaymentIconLambda();

    PaymentIconLambda() { }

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
            ComposerKt.o(1805241038, changed, -1, "raltatix.ru.monica.ui.screens.ComposableSingletons$PaymentScreenKt.lambda-2.<anonymous> (PaymentScreen.kt:46)");
        }
        IconKt.e(ArrowBackKt.a(Icons.a.a()), StringResources_androidKt.a(ResourceIds.back, composer, 0), null, 0L, composer, 0, 12);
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
