package app.ui.screens;

import app.monica.content.ResourceIds;

import W6.Unit;

import l7.Function2;

import n0.TextKt;

import r1.f_2;

import s0.Composer;
import s0.ComposerKt;

final class SecurityQuestionsLambda4 implements Function2 {
    public static final SecurityQuestionsLambda4 instance = new SecurityQuestionsLambda4();

    public final void render(Composer $composer, int $changed) {
        // Skips the body, after calling F(), only when the low two bits of $changed equal 2 and
        // w() is true.
        if (($changed & 0x3) == 0x2 && $composer.w()) {
            $composer.F();
            return;
        }
        if (ComposerKt.k()) {
            ComposerKt.o(1610946376, $changed, (-1), "raltatix.ru.monica.ui.screens.ComposableSingletons$SecurityQuestionsSetupScreenKt.lambda-4.<anonymous> (SecurityQuestionsSetupScreen.kt:460)");
        }
        // subtitleText is the only content. SecurityQuestionsLambda5 makes the same call with
        // subtitleTextSecondary, so change them together.
        TextKt.j(f_2.a(ResourceIds.subtitleText, $composer, 0), null, 0, null, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, $composer, 0, 0, 0x3FFFE);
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
