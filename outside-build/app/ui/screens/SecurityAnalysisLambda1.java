package app.ui.screens;

import W6.Unit;

import l7.Function2;

import s0.Composer;
import s0.ComposerKt;

final class SecurityAnalysisLambda1 implements Function2 {
    public static final SecurityAnalysisLambda1 instance = new SecurityAnalysisLambda1();

    /**
     * Draws nothing of its own. Past the early return, only the two ComposerKt calls run, each
     * behind its own k() check.
     */
    public final void render(Composer $composer, int $changed) {
        if (($changed & 0x3) == 0x2 && $composer.w()) {
            $composer.F();
            return;
        }
        if (ComposerKt.k()) {
            ComposerKt.o(541180897, $changed, (-1), "raltatix.ru.monica.ui.screens.ComposableSingletons$SecurityAnalysisScreenKt.lambda-1.<anonymous> (SecurityAnalysisScreen.kt:160)");
        }
        if (ComposerKt.k()) {
            ComposerKt.n();
        }
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        render((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }
}
