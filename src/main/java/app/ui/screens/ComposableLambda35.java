/*
 * Shows the string for ResourceIds.addEditDocumentLabel808. StringResolver.stringResource receives
 * that id and the composer, and its result goes to JavaComposeBridge.Text whenever Compose does
 * not allow a skip. The Object invoke adapts this to Function2 for the wrapper
 * DocumentComposables.DocumentLambda35.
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

final class ComposableLambda35 implements Function2 {
    public static final ComposableLambda35 INSTANCE = new ComposableLambda35();

    ComposableLambda35() {
    }

    public final void invoke(Composer composer, int changed) {
        // A skip needs both changed & 3 == 2 and a skipping composer. For example, changed=2 with
        // skipping on ends at skipToGroupEnd, and changed=1 renders.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1253626588, changed, -1, "example.monica.ui.screens.ComposableSingletons$AddEditDocumentScreenKt.lambda-35.<anonymous> (AddEditDocumentScreen.kt:808)");
            }
            // Only the string and the composer vary here. Every other argument is null, zero,
            // false or a fixed integer.
            JavaComposeBridge.Text(StringResolver.stringResource(ResourceIds.addEditDocumentLabel808, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        // Leaves the earlier Text in place.
        composer.skipToGroupEnd();
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
