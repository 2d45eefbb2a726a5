package app.ui.screens;

import app.monica.content.ResourceIds;

import W6.Unit;

import l7.Function2;

import n0.TextKt;

import r1.f_2;

import s0.Composer;
import s0.ComposerKt;

final class SecurityAnalysisLambda3 implements Function2 {
    public static final SecurityAnalysisLambda3 instance = new SecurityAnalysisLambda3();

    public final void render(Composer $composer, int $changed) {
        // The body is skipped, after calling F(), only when the low two bits of $changed are 2 and
        // w() is true.
        if (($changed & 0x3) == 0x2 && $composer.w()) {
            $composer.F();
            return;
        }
        if (ComposerKt.k()) {
            ComposerKt.o(1512017876, $changed, (-1), "raltatix.ru.monica.ui.screens.ComposableSingletons$SecurityAnalysisScreenKt.lambda-3.<anonymous> (SecurityAnalysisScreen.kt:174)");
        }
        // Only the first argument, the titleText resource, carries content. Every other argument
        // is a fixed null, zero, false or constant.
        TextKt.j(f_2.a(ResourceIds.titleText, $composer, 0), null, 0, null, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, $composer, 0, 0, 0x3FFFE);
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
