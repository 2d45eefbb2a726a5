/*
 * Renders nothing. Past the skip check it only opens and closes a trace event, so the slot it
 * fills stays empty.
 */
package app.ui.screens;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

final class SecurityAnalysisLambda1 implements Function2 {
    public static final SecurityAnalysisLambda1 instance = new SecurityAnalysisLambda1();

    public final void render(Composer $composer, int $changed) {
        // Skip only when the low two bits of $changed are binary 10 and the composer allows
        // skipping. For example, $changed = 6 gives 6 & 3 = 2 and may skip, while $changed = 1
        // gives 1 and always continues.
        if (($changed & 0x3) == 0x2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(541180897, $changed, (-1), "raltatix.ru.monica.ui.screens.ComposableSingletons$SecurityAnalysisScreenKt.lambda-1.<anonymous> (SecurityAnalysisScreen.kt:160)");
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // The mask is unboxed through Number, so a null second argument throws
        // NullPointerException. Every call returns Unit.INSTANCE.
        render((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }
}
