/*
 * Shows the localized ResourceIds.titleTextSecondary string as text, with null or zero for every
 * other text argument. It fills the slot under the seventh key in SecurityQuestionsComposables.
 */
package app.ui.screens;

import app.monica.content.ResourceIds;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import app.ui.JavaComposeBridge;

import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

final class SecurityQuestionsLambda7 implements Function2 {
    public static final SecurityQuestionsLambda7 instance = new SecurityQuestionsLambda7();

    public final void render(Composer $composer, int $changed) {
        // For example, $changed = 10 gives 10 & 3 = 2, so a skipping composer jumps to the group
        // end. $changed = 8 gives 0, so the text is emitted.
        if (($changed & 0x3) == 0x2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(912353667, $changed, (-1), "raltatix.ru.monica.ui.screens.ComposableSingletons$SecurityQuestionsSetupScreenKt.lambda-7.<anonymous> (SecurityQuestionsSetupScreen.kt:475)");
        }
        // The resource lookup happens on each render that is not skipped, using the composer
        // passed in.
        JavaComposeBridge.Text(StringResources_androidKt.stringResource(ResourceIds.titleTextSecondary, $composer, 0), null, 0, null, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, $composer, 0, 0, 0x3FFFE);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // A p1 that is not a Composer fails the cast; otherwise Unit.INSTANCE is returned.
        render((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }
}
