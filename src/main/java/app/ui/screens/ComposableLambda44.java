/*
 * Displays ResourceIds.addEditDocumentLabel831. StringResolver.stringResource resolves the id with
 * the composer, and the result goes to JavaComposeBridge.Text unless Compose says the call may
 * skip. The Object overload serves Function2 callers, and DocumentComposables.DocumentLambda44
 * wraps INSTANCE.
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

final class ComposableLambda44 implements Function2 {
    public static final ComposableLambda44 INSTANCE = new ComposableLambda44();

    ComposableLambda44() {
    }

    public final void invoke(Composer composer, int changed) {
        // Skips only if changed & 3 is 2 and the composer is skipping. For example, changed=2 may
        // skip, and changed=3 always renders.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                // -800329566 matches the key of DocumentLambda44 in DocumentComposables.
                ComposerKt.traceEventStart(-800329566, changed, -1, "example.monica.ui.screens.ComposableSingletons$AddEditDocumentScreenKt.lambda-44.<anonymous> (AddEditDocumentScreen.kt:831)");
            }
            JavaComposeBridge.Text(StringResolver.stringResource(ResourceIds.addEditDocumentLabel831, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composer, Object changed) {
        // Casting fails with ClassCastException on wrong types, and unboxing a null changed throws
        // NullPointerException.
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
