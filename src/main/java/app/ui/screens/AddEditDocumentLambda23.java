/*
 * Emits one text element from a fixed string literal instead of a string resource, so its content
 * does not change with locale. invoke adapts the Function2 arguments, and content handles
 * skipping, tracing and the text call.
 */
package app.ui.screens;

import app.ui.JavaComposeBridge;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.material3.TextKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

final class AddEditDocumentLambda23 implements Function2 {
    public static final AddEditDocumentLambda23 INSTANCE = new AddEditDocumentLambda23();

    public final void content(Composer composer, int changed) {
        // Nothing changed and skipping is allowed: keep the previous content.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2124911498, changed, -1, "raltatix.ru.monica.ui.screens.ComposableSingletons$AddEditDocumentScreenKt.lambda-23.<anonymous> (AddEditDocumentScreen.kt:750)");
        }
        // Because the string is a literal, it needs no stringResource lookup, and this call passes
        // 6 instead of 0 as the first int after the composer.
        JavaComposeBridge.Text("2020/01/01", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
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
