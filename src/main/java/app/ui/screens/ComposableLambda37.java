/*
 * Displays the string for ResourceIds.addEditDocumentLabel815. StringResolver.stringResource gets
 * the id and the composer, and JavaComposeBridge.Text gets its result, except when Compose says
 * that nothing changed and skipping is on. The Function2 overload unboxes the arguments for
 * DocumentComposables.DocumentLambda37, which wraps INSTANCE.
 */
package app.ui.screens;

import app.ui.JavaComposeBridge;

import app.monica.content.ResourceIds;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.material3.TextKt;

import setLayoutText.StringResolver;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

final class ComposableLambda37 implements Function2 {
    public static final ComposableLambda37 INSTANCE = new ComposableLambda37();

    ComposableLambda37() {
    }

    public final void invoke(Composer composer, int changed) {
        // Renders unless changed & 3 == 2 and the composer is skipping. For example, changed=2
        // skips while skipping, and changed=0 renders.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1230110509, changed, -1, "example.monica.ui.screens.ComposableSingletons$AddEditDocumentScreenKt.lambda-37.<anonymous> (AddEditDocumentScreen.kt:815)");
            }
            JavaComposeBridge.Text(StringResolver.stringResource(ResourceIds.addEditDocumentLabel815, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                // The end event is guarded by its own check, just as the start event is.
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composer, Object changed) {
        // Casting and unboxing throw on a wrong type or a null changed.
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
