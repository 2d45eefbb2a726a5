/*
 * Shows the localized ResourceIds.titleText string as text, passing null or zero for every other
 * text argument. It fills the title slot that SecurityAnalysisComposables registers under the
 * third key.
 */
package app.ui.screens;

import app.monica.content.ResourceIds;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.material3.TextKt;

import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import app.ui.JavaComposeBridge;

final class SecurityAnalysisLambda3 implements Function2 {
    public static final SecurityAnalysisLambda3 instance = new SecurityAnalysisLambda3();

    public final void render(Composer $composer, int $changed) {
        // With $changed = 10, 10 & 3 = 2, so a skipping composer jumps to the group end. With
        // $changed = 9, 9 & 3 = 1, so the text is emitted.
        if (($changed & 0x3) == 0x2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1512017876, $changed, (-1), "raltatix.ru.monica.ui.screens.ComposableSingletons$SecurityAnalysisScreenKt.lambda-3.<anonymous> (SecurityAnalysisScreen.kt:174)");
        }
        // The title string is resolved again on each render that passes the skip check, not cached
        // in this singleton.
        JavaComposeBridge.Text(StringResources_androidKt.stringResource(ResourceIds.titleText, $composer, 0), null, 0, null, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, $composer, 0, 0, 0x3FFFE);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // Returns Unit.INSTANCE to satisfy Function2; a non-Number second argument fails the cast.
        render((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }
}
