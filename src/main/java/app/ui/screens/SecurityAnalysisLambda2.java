/*
 * Draws the auto-mirrored back-arrow icon with the localized ResourceIds.backDescription text, as
 * the fixed slot registered under the first key in SecurityAnalysisComposables. invoke adapts the
 * generic two-argument call to the typed render method.
 */
package app.ui.screens;

import app.monica.content.ResourceIds;

import kotlin.Unit;

import androidx.compose.material.icons.Icons;

import kotlin.jvm.functions.Function2;

import androidx.compose.material3.IconKt;

import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import app.ui.JavaComposeBridge;

final class SecurityAnalysisLambda2 implements Function2 {
    public static final SecurityAnalysisLambda2 instance = new SecurityAnalysisLambda2();

    public final void render(Composer $composer, int $changed) {
        // $changed = 2 gives 2 & 3 = 2, so the group is skipped when the composer is skipping.
        // $changed = 0 or 1 fails the test and the icon is drawn.
        if (($changed & 0x3) == 0x2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2042992831, $changed, (-1), "raltatix.ru.monica.ui.screens.ComposableSingletons$SecurityAnalysisScreenKt.lambda-2.<anonymous> (SecurityAnalysisScreen.kt:163)");
        }
        // stringResource runs inside composition with the composer passed in. The description is
        // therefore looked up on every render that is not skipped.
        JavaComposeBridge.Icon(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), StringResources_androidKt.stringResource(ResourceIds.backDescription, $composer, 0), null, 0, $composer, 0, 12);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // Casting p1 fails fast with ClassCastException if the caller passes anything other than a
        // Composer.
        render((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }
}
