/*
 * Draws the auto-mirrored right-chevron icon with no label, tinted with the onSurfaceVariant
 * colour of the current MaterialTheme colour scheme. SecurityAnalysisComposables registers it
 * under the sixth key.
 */
package app.ui.screens;

import kotlin.Unit;

import androidx.compose.material.icons.Icons;

import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRightKt;

import kotlin.jvm.functions.Function2;

import androidx.compose.material3.MaterialTheme;
import app.ui.JavaComposeBridge;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

final class SecurityAnalysisLambda6 implements Function2 {
    public static final SecurityAnalysisLambda6 instance = new SecurityAnalysisLambda6();

    public final void render(Composer $composer, int $changed) {
        // A mask whose low bits are binary 10, for example 2, 6 or 10, lets a skipping composer
        // reuse the earlier output. Any other low-bit value forces the icon to be drawn.
        if (($changed & 0x3) == 0x2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1493266991, $changed, (-1), "raltatix.ru.monica.ui.screens.ComposableSingletons$SecurityAnalysisScreenKt.lambda-6.<anonymous> (SecurityAnalysisScreen.kt:1164)");
        }
        // null is passed where the other icons pass a localized label. The colour comes from
        // MaterialTheme read through the same composer, so it follows the theme active at this
        // point.
        JavaComposeBridge.Icon(KeyboardArrowRightKt.getKeyboardArrowRight(Icons.AutoMirrored.Filled.INSTANCE), null, null, JavaComposeBridge.onSurfaceVariant(MaterialTheme.INSTANCE.getColorScheme($composer, MaterialTheme.$stable)), $composer, 48, 4);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // The cast fails if p1 is not a Composer; the method returns Unit.INSTANCE.
        render((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }
}
