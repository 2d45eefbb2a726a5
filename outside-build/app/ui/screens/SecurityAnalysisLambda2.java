package app.ui.screens;

import app.monica.content.ResourceIds;

import W6.Unit;

import h0.a_2;

import l7.Function2;

import n0.X3_2;

import r1.f_2;

import s0.Composer;
import s0.ComposerKt;

final class SecurityAnalysisLambda2 implements Function2 {
    public static final SecurityAnalysisLambda2 instance = new SecurityAnalysisLambda2();

    public final void render(Composer $composer, int $changed) {
        // When the low two bits of $changed equal 2 and w() returns true, F() is called and the
        // body is skipped.
        if (($changed & 0x3) == 0x2 && $composer.w()) {
            $composer.F();
            return;
        }
        if (ComposerKt.k()) {
            ComposerKt.o(-2042992831, $changed, (-1), "raltatix.ru.monica.ui.screens.ComposableSingletons$SecurityAnalysisScreenKt.lambda-2.<anonymous> (SecurityAnalysisScreen.kt:163)");
        }
        // Identical to the call in SecurityAnalysisLambda5 and SecurityQuestionsLambda1. Change
        // all three together if the back description changes.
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
