/*
 * Draws the filled Lock material icon with default size and tint and no content description.
 * content either skips the group or emits the icon, with optional tracing around it. invoke lets
 * callers use the shared instance as a Function2.
 */
package app.ui.screens;

import app.ui.JavaComposeBridge;

import kotlin.Unit;

import androidx.compose.material.icons.Icons;

import androidx.compose.material.icons.filled.LockKt;

import kotlin.jvm.functions.Function2;

import androidx.compose.material3.IconKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

final class AddEditDocumentLambda20 implements Function2 {
    public static final AddEditDocumentLambda20 INSTANCE = new AddEditDocumentLambda20();

    public final void content(Composer composer, int changed) {
        // Nothing changed and skipping is allowed: keep the previous content.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1161449929, changed, -1, "raltatix.ru.monica.ui.screens.ComposableSingletons$AddEditDocumentScreenKt.lambda-20.<anonymous> (AddEditDocumentScreen.kt:720)");
        }
        // The second argument is null here, while the link icon in AddEditDocumentLambda21 passes
        // the ResourceIds.iconDescription string in the same position.
        JavaComposeBridge.Icon(LockKt.getLock(Icons.INSTANCE.getDefault()), null, null, 0L, composer, 48, 12);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        content((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
