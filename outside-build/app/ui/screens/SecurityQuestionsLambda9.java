package app.ui.screens;

import W6.Unit;

import h0.a_2;

import k0.U0_2;

import l7.Function2;

import n0.X3_2;

import s0.Composer;
import s0.ComposerKt;

final class SecurityQuestionsLambda9 implements Function2 {
    public static final SecurityQuestionsLambda9 instance = new SecurityQuestionsLambda9();

    public final void render(Composer $composer, int $changed) {
        if (($changed & 0x3) == 0x2 && $composer.w()) {
            $composer.F();
            return;
        }
        if (ComposerKt.k()) {
            ComposerKt.o(-937408379, $changed, (-1), "raltatix.ru.monica.ui.screens.ComposableSingletons$SecurityQuestionsSetupScreenKt.lambda-9.<anonymous> (SecurityQuestionsSetupScreen.kt:478)");
        }
        // Same call shape as SecurityQuestionsLambda6, but built from U0_2. No description, a 0
        // fourth argument, and 48 and 12 trailing.
        X3_2.e(U0_2.a(a_2.a.a()), null, null, 0, $composer, 48, 12);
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
