package app.ui.screens;

import W6.Unit;

import h0.a_2;

import k0.p1_2;

import l7.Function2;

import n0.J4_2;
import n0.X3_2;

import s0.Composer;
import s0.ComposerKt;

final class SecurityQuestionsLambda2 implements Function2 {
    public static final SecurityQuestionsLambda2 instance = new SecurityQuestionsLambda2();

    public final void render(Composer $composer, int $changed) {
        if (($changed & 0x3) == 0x2 && $composer.w()) {
            $composer.F();
            return;
        }
        if (ComposerKt.k()) {
            ComposerKt.o(2081283244, $changed, (-1), "raltatix.ru.monica.ui.screens.ComposableSingletons$SecurityQuestionsSetupScreenKt.lambda-2.<anonymous> (SecurityQuestionsSetupScreen.kt:346)");
        }
        // No description is passed. The fourth argument comes from J4_2.a.a(...).c0(), where
        // SecurityAnalysisLambda6 uses V().
        X3_2.e(p1_2.a(a_2.a.a()), null, null, J4_2.a.a($composer, J4_2.b).c0(), $composer, 48, 4);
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
