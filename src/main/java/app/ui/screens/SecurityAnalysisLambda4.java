/*
 * Draws the filled refresh icon labelled with the localized ResourceIds.actionDescription text.
 * SecurityAnalysisComposables registers it under the fourth key, and invoke adapts the generic
 * call to render.
 */
package app.ui.screens;

import app.monica.content.ResourceIds;

import kotlin.Unit;

import androidx.compose.material.icons.Icons;

import androidx.compose.material.icons.filled.RefreshKt;

import kotlin.jvm.functions.Function2;

import app.ui.JavaComposeBridge;

import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

final class SecurityAnalysisLambda4 implements Function2 {
    public static final SecurityAnalysisLambda4 instance = new SecurityAnalysisLambda4();

    public final void render(Composer $composer, int $changed) {
        // Only the bit pattern 10 in the two low bits allows a skip. For example, $changed = 14
        // gives 14 & 3 = 2 and is skipped when the composer permits, while 12 & 3 = 0 draws the
        // icon.
        if (($changed & 0x3) == 0x2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        // The trace start and end calls are each guarded by isTraceInProgress, so they cost
        // nothing when no trace is running.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-812161612, $changed, (-1), "raltatix.ru.monica.ui.screens.ComposableSingletons$SecurityAnalysisScreenKt.lambda-4.<anonymous> (SecurityAnalysisScreen.kt:178)");
        }
        JavaComposeBridge.Icon(RefreshKt.getRefresh(Icons.Filled.INSTANCE), StringResources_androidKt.stringResource(ResourceIds.actionDescription, $composer, 0), null, 0, $composer, 0, 12);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // The result of render is discarded; callers always receive Unit.INSTANCE.
        render((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }
}
