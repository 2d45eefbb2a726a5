/*
 * Draws the default filled Refresh icon with a fixed escaped string literal as its content
 * description and is wrapped once as lambda6 of the singleton holder. invoke unboxes changed
 * through Number before calling Content.
 */
package app.ui.screens;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.RefreshKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.ui.JavaComposeBridge;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class RefreshLabelContent implements Function2 {
    public static final RefreshLabelContent INSTANCE = new RefreshLabelContent();

    public final void Content(Composer composer, int changed) {
        // Returning here keeps this group's earlier output in place, with no icon call and no
        // trace event.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1409155591, changed, -1, "raltatix.ru.monica.ui.screens.ComposableSingletons$MdbxOneDriveOpenScreenKt.lambda-6.<anonymous> (MdbxOneDriveOpenScreen.kt:285)");
        }
        // Unlike the sized check icons, this call passes null for the modifier and 0L for the
        // tint.
        JavaComposeBridge.Icon(RefreshKt.getRefresh(Icons.INSTANCE.getDefault()), "\u5237\u65b0", null, 0L, composer, 48, 12);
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
