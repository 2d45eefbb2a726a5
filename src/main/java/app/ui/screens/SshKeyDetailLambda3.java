/*
 * A singleton composable body that draws the filled Edit icon with no content description. render
 * emits it, with tracing while active, or skips the group.
 */
package app.ui.screens;

import kotlin.Unit;

import androidx.compose.material.icons.Icons;

import androidx.compose.material.icons.filled.EditKt;

import kotlin.jvm.functions.Function2;

import app.ui.JavaComposeBridge;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

final class SshKeyDetailLambda3 implements Function2 {
    public static final SshKeyDetailLambda3 INSTANCE = new SshKeyDetailLambda3();

    public final void render(Composer composer, int i) {
        // Skip when the inputs are unchanged and the composer allows skipping.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1445034094, i, -1, "raltatix.ru.monica.ui.screens.ComposableSingletons$SshKeyDetailScreenKt.lambda-3.<anonymous> (SshKeyDetailScreen.kt:129)");
            }
            // Passing null as the description leaves the icon without a label of its own, and no
            // string resource is read.
            JavaComposeBridge.Icon(EditKt.getEdit(Icons.Filled.INSTANCE), null, null, 0L, composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // A p2 that is not a Number throws ClassCastException, and a null p2 throws
        // NullPointerException.
        render((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }
}
