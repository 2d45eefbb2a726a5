/*
 * Draws the auto-mirrored back-arrow icon with the localized ResourceIds.backDescription text,
 * filling the slot registered under the first key in SecurityQuestionsComposables. invoke casts
 * its two arguments and hands them to render.
 */
package app.ui.screens;

import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;

import app.monica.content.ResourceIds;

import kotlin.Unit;

import androidx.compose.material.icons.Icons;

import kotlin.jvm.functions.Function2;

import app.ui.JavaComposeBridge;

import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

final class SecurityQuestionsLambda1 implements Function2 {
    public static final SecurityQuestionsLambda1 instance = new SecurityQuestionsLambda1();

    public final void render(Composer $composer, int $changed) {
        // The low two bits decide whether skipping is allowed. For example, $changed = 2 gives 2 &
        // 3 = 2 and skips when the composer is skipping, while $changed = 3 gives 3 and always
        // draws.
        if (($changed & 0x3) == 0x2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1938928284, $changed, (-1), "raltatix.ru.monica.ui.screens.ComposableSingletons$SecurityQuestionsSetupScreenKt.lambda-1.<anonymous> (SecurityQuestionsSetupScreen.kt:129)");
        }
        // The description is resolved through stringResource with this composer on every render
        // that is not skipped.
        JavaComposeBridge.Icon(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), StringResources_androidKt.stringResource(ResourceIds.backDescription, $composer, 0), null, 0, $composer, 0, 12);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // The mask is unboxed through Number, so a null or non-numeric p2 throws before render
        // runs.
        render((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }
}
