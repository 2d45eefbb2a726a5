/*
 * Draws the default filled CheckCircle icon without a content description, at 20 dp through a
 * bridge size modifier, tinted from JavaComposeBridge.primary of the MaterialTheme color scheme.
 * The shared INSTANCE backs lambda4 of the singleton holder, so lambda4 is the 20 dp variant and
 * lambda7 the 16 dp one.
 */
package app.ui.screens;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CheckCircleKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.DpKt;

import app.ui.JavaComposeBridge;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class IconContent20 implements Function2 {
    public static final IconContent20 INSTANCE = new IconContent20();

    /**
     * Identical to IconContent16 except for the value passed to DpKt.getDp, which is 20 here and 16
     * there.
     */
    public final void Content(Composer composer, int changed) {
        // A skipped run returns before the trace starts, so no trace event is opened and none
        // needs closing.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2001373776, changed, -1, "raltatix.ru.monica.ui.screens.ComposableSingletons$MdbxOneDriveOpenScreenKt.lambda-4.<anonymous> (MdbxOneDriveOpenScreen.kt:196)");
        }
        // No color scheme is read on skipped runs, since this line is never reached then.
        JavaComposeBridge.Icon(CheckCircleKt.getCheckCircle(Icons.INSTANCE.getDefault()), null, JavaComposeBridge.size(Modifier.Companion, DpKt.getDp(20)), JavaComposeBridge.primary(MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable)), composer, 432, 0);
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
