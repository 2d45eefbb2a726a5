/*
 * Draws one 40 dp DragHandle, colored from the current MaterialTheme color scheme, as a stateless
 * singleton Function2. invoke unpacks its two arguments and calls Content, which either skips the
 * group or draws inside a guarded trace event.
 */
package app.ui.components;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.unit.DpKt;

import app.ui.JavaComposeBridge;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;







final class BottomSheetLambda implements Function2 {
    public static final BottomSheetLambda INSTANCE = new BottomSheetLambda();

    public final void Content(Composer composer, int changed) {
        // When changed & 3 is 2 and the composer is skipping, the whole group is skipped and
        // nothing is drawn. For example, 6 qualifies and 7 does not.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(800565423, changed, -1, "raltatix.ru.monica.ui.components.ComposableSingletons$BottomSheetStabilityKt.lambda-1.<anonymous> (BottomSheetStability.kt:65)");
            }
            // The handle color is the scheme's onSurfaceVariant passed through withAlpha with
            // 0.38f, read through this composer each time Content runs.
            long color = JavaComposeBridge.withAlpha(JavaComposeBridge.onSurfaceVariant(MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable)), 0.38f);
            JavaComposeBridge.DragHandle(null, DpKt.getDp(40), 0.0f, null, color, composer, 196656, 13);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Content((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
