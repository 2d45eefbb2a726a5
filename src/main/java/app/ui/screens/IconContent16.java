/*
 * Draws the default filled CheckCircle icon with no content description, sized through the bridge
 * to 16 dp and tinted with the value JavaComposeBridge.primary derives from the MaterialTheme
 * color scheme. The one shared INSTANCE becomes lambda7 of the singleton holder.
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

final class IconContent16 implements Function2 {
    public static final IconContent16 INSTANCE = new IconContent16();

    /**
     * Same as IconContent20 except for the value passed to DpKt.getDp.
     */
    public final void Content(Composer composer, int changed) {
        // Skips only when the low two bits of changed equal 2 and the composer allows skipping.
        // For example, changed 6 (binary 110) can skip, while changed 5 (binary 101) always draws.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // -812819870 is the same key the singleton holder gives composableLambdaInstance for
        // lambda7.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-812819870, changed, -1, "raltatix.ru.monica.ui.screens.ComposableSingletons$MdbxOneDriveOpenScreenKt.lambda-7.<anonymous> (MdbxOneDriveOpenScreen.kt:406)");
        }
        // 16 is the value passed to DpKt.getDp here, against 20 in IconContent20. Both read getColorScheme
        // through the composer.
        JavaComposeBridge.Icon(CheckCircleKt.getCheckCircle(Icons.INSTANCE.getDefault()), null, JavaComposeBridge.size(Modifier.Companion, DpKt.getDp(16)), JavaComposeBridge.primary(MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable)), composer, 432, 0);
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
