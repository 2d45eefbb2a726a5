/*
 * Displays ResourceIds.addEditDocumentLabel819. StringResolver.stringResource receives the id and
 * the composer, and its result goes to JavaComposeBridge.Text unless Compose allows a skip. The
 * Object invoke adapts this to Function2, and DocumentComposables.DocumentLambda40 wraps INSTANCE.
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

final class ComposableLambda40 implements Function2 {
    public static final ComposableLambda40 INSTANCE = new ComposableLambda40();

    ComposableLambda40() {
    }

    public final void invoke(Composer composer, int changed) {
        // A skip needs changed & 3 == 2 plus a skipping composer. For example, changed=2 skips
        // while skipping, and changed=1 renders.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1328283769, changed, -1, "example.monica.ui.screens.ComposableSingletons$AddEditDocumentScreenKt.lambda-40.<anonymous> (AddEditDocumentScreen.kt:819)");
            }
            // Apart from the string and the composer, every argument is null, zero, false or a
            // fixed integer.
            JavaComposeBridge.Text(StringResolver.stringResource(ResourceIds.addEditDocumentLabel819, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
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
        // Wrong types throw ClassCastException, and a null changed throws NullPointerException.
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
