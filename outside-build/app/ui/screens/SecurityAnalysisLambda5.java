package app.ui.screens;

import app.monica.content.ResourceIds;

import W6.Unit;

import h0.a_2;

import l7.Function2;

import n0.X3_2;

import r1.f_2;

import s0.Composer;
import s0.ComposerKt;

final class SecurityAnalysisLambda5 implements Function2 {
    public static final SecurityAnalysisLambda5 instance = new SecurityAnalysisLambda5();

    public final void render(Composer $composer, int $changed) {
        if (($changed & 0x3) == 0x2 && $composer.w()) {
            $composer.F();
            return;
        }
        if (ComposerKt.k()) {
            ComposerKt.o(-940387382, $changed, (-1), "raltatix.ru.monica.ui.screens.ComposableSingletons$SecurityAnalysisScreenKt.lambda-5.<anonymous> (SecurityAnalysisScreen.kt:829)");
        }
        // Matches SecurityAnalysisLambda2 except for the group number. Keep the two calls in step.
        X3_2.e(i0.a_2.a(a_2.a_3.a_4.a), f_2.a(ResourceIds.backDescription, $composer, 0), null, 0, $composer, 0, 12);
        if (ComposerKt.k()) {
            ComposerKt.n();
        }
    }

    /**
     * A p1 that is not a Composer fails the cast with ClassCastException. On success the result is
     * always Unit.INSTANCE.
     */
    @Override
    public Object invoke(Object p1, Object p2) {
        render((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }
}
