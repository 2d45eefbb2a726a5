package app.ui.screens;

import app.monica.content.ResourceIds;

import W6.Unit;

import h0.a_2;

import l7.Function2;

import n0.X3_2;

import r1.f_2;

import s0.Composer;
import s0.ComposerKt;

final class SecurityQuestionsLambda1 implements Function2 {
    public static final SecurityQuestionsLambda1 instance = new SecurityQuestionsLambda1();

    public final void render(Composer $composer, int $changed) {
        // When the low two bits of $changed are 2 and w() returns true, F() runs and the rest is
        // skipped.
        if (($changed & 0x3) == 0x2 && $composer.w()) {
            $composer.F();
            return;
        }
        if (ComposerKt.k()) {
            ComposerKt.o(1938928284, $changed, (-1), "raltatix.ru.monica.ui.screens.ComposableSingletons$SecurityQuestionsSetupScreenKt.lambda-1.<anonymous> (SecurityQuestionsSetupScreen.kt:129)");
        }
        // Same call as SecurityAnalysisLambda2 and SecurityAnalysisLambda5, with the back
        // description as second argument. Keep all three in step.
        X3_2.e(i0.a_2.a(a_2.a_3.a_4.a), f_2.a(ResourceIds.backDescription, $composer, 0), null, 0, $composer, 0, 12);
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
