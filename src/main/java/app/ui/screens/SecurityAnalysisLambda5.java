/*
 * Draws the same auto-mirrored back arrow with the ResourceIds.backDescription label as
 * SecurityAnalysisLambda2. It is registered under its own key and trace label, so each use gets a
 * separate composable entry. invoke casts its two arguments and delegates to render.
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

final class SecurityAnalysisLambda5 implements Function2 {
    public static final SecurityAnalysisLambda5 instance = new SecurityAnalysisLambda5();

    public final void render(Composer $composer, int $changed) {
        // When the two low bits of $changed are 2 and the composer says it can skip,
        // skipToGroupEnd keeps the previous output. For example, 6 & 3 = 2 skips, while 5 & 3 = 1
        // redraws.
        if (($changed & 0x3) == 0x2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-940387382, $changed, (-1), "raltatix.ru.monica.ui.screens.ComposableSingletons$SecurityAnalysisScreenKt.lambda-5.<anonymous> (SecurityAnalysisScreen.kt:829)");
        }
        // The label text is looked up through stringResource on each render, using the composer
        // passed in.
        JavaComposeBridge.Icon(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), StringResources_androidKt.stringResource(ResourceIds.backDescription, $composer, 0), null, 0, $composer, 0, 12);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // p2 must be a Number, or the cast throws; the method returns Unit.INSTANCE.
        render((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }
}
