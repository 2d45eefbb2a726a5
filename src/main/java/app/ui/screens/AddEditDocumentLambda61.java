/*
 * Runs the usual skip check and trace bracket but emits nothing, so invoking it adds no UI to the
 * composition. invoke casts the arguments and returns Unit.
 */
package app.ui.screens;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

final class AddEditDocumentLambda61 implements Function2 {
    public static final AddEditDocumentLambda61 INSTANCE = new AddEditDocumentLambda61();

    public final void content(Composer composer, int changed) {
        // Nothing changed and skipping is allowed: keep the previous content.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(40911079, changed, -1, "raltatix.ru.monica.ui.screens.ComposableSingletons$AddEditDocumentScreenKt.lambda-61.<anonymous> (AddEditDocumentScreen.kt:1104)");
        }
        // With tracing on, the trace start is followed at once by its end, so the traced section
        // contains no work of its own.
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
