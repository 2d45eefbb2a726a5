package app.ui.screens;

import W6.Unit;

import h0.a_2;

import i0.h_2;

import l7.Function2;

import n0.J4_2;
import n0.X3_2;

import s0.Composer;
import s0.ComposerKt;

final class SecurityAnalysisLambda6 implements Function2 {
    public static final SecurityAnalysisLambda6 instance = new SecurityAnalysisLambda6();

    public final void render(Composer $composer, int $changed) {
        if (($changed & 0x3) == 0x2 && $composer.w()) {
            $composer.F();
            return;
        }
        if (ComposerKt.k()) {
            ComposerKt.o(-1493266991, $changed, (-1), "raltatix.ru.monica.ui.screens.ComposableSingletons$SecurityAnalysisScreenKt.lambda-6.<anonymous> (SecurityAnalysisScreen.kt:1164)");
        }
        // No description is passed here. The fourth argument comes from J4_2.a.a(...).V(), and the
        // trailing 48 and 4 differ from the description calls.
        X3_2.e(h_2.a(a_2.a_3.a_4.a), null, null, J4_2.a.a($composer, J4_2.b).V(), $composer, 48, 4);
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
