/*
 * Emits a single text element whose string is looked up from a resource id during composition.
 * Callers hold the shared instance as a Function2. invoke converts the arguments, and content runs
 * the skip check, the tracing and the text emission in that order.
 */
package app.ui.screens;

import app.ui.JavaComposeBridge;

import app.monica.content.ResourceIds;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.material3.TextKt;

import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

final class AddEditDocumentLambda14 implements Function2 {
    public static final AddEditDocumentLambda14 INSTANCE = new AddEditDocumentLambda14();

    public final void content(Composer composer, int changed) {
        // Nothing changed and skipping is allowed: keep the previous content.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            // Example: changed = 6 gives 6 & 3 = 2, so when the composer also allows skipping, the
            // group end is reached without emitting text. changed = 3 gives 3, and the text is
            // emitted.
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1101273129, changed, -1, "raltatix.ru.monica.ui.screens.ComposableSingletons$AddEditDocumentScreenKt.lambda-14.<anonymous> (AddEditDocumentScreen.kt:674)");
        }
        JavaComposeBridge.Text(StringResources_androidKt.stringResource(ResourceIds.menuItemText, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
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
