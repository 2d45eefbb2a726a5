package app.ui.screens;

import app.monica.content.ResourceIds;

import W6.Unit;

import h0.a_2;

import k0.S1_2;

import l7.Function2;

import n0.X3_2;

import r1.f_2;

import s0.Composer;
import s0.ComposerKt;

final class SecurityAnalysisLambda4 implements Function2 {
    public static final SecurityAnalysisLambda4 instance = new SecurityAnalysisLambda4();

    public final void render(Composer $composer, int $changed) {
        if (($changed & 0x3) == 0x2 && $composer.w()) {
            $composer.F();
            return;
        }
        if (ComposerKt.k()) {
            ComposerKt.o(-812161612, $changed, (-1), "raltatix.ru.monica.ui.screens.ComposableSingletons$SecurityAnalysisScreenKt.lambda-4.<anonymous> (SecurityAnalysisScreen.kt:178)");
        }
        // Same argument layout as the back-description calls, but the first argument is built by
        // S1_2.a and the second is actionDescription.
        X3_2.e(S1_2.a(a_2.a.a()), f_2.a(ResourceIds.actionDescription, $composer, 0), null, 0, $composer, 0, 12);
        if (ComposerKt.k()) {
            ComposerKt.n();
        }
    }

    /**
     * p2 is unboxed through Number, so a null p2 throws NullPointerException before render runs.
     */
    @Override
    public Object invoke(Object p1, Object p2) {
        render((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }
}
