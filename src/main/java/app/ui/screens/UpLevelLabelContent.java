/*
 * Draws the default filled ArrowUpward icon with an escaped string literal as its content
 * description, passing null for the modifier and 0L for the tint, and is lambda5 of the singleton
 * holder.
 */
package app.ui.screens;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ArrowUpwardKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.ui.JavaComposeBridge;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class UpLevelLabelContent implements Function2 {
    public static final UpLevelLabelContent INSTANCE = new UpLevelLabelContent();

    public final void Content(Composer composer, int changed) {
        // changed 2 with skipping true returns here; changed 2 with skipping false still draws.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            // Tracing runs only when a trace is in progress, and both traceEventStart and
            // traceEventEnd are guarded by the same check.
            ComposerKt.traceEventStart(-257481712, changed, -1, "raltatix.ru.monica.ui.screens.ComposableSingletons$MdbxOneDriveOpenScreenKt.lambda-5.<anonymous> (MdbxOneDriveOpenScreen.kt:282)");
        }
        JavaComposeBridge.Icon(ArrowUpwardKt.getArrowUpward(Icons.INSTANCE.getDefault()), "\u4e0a\u7ea7\u76ee\u5f55", null, 0L, composer, 48, 12);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Content((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
