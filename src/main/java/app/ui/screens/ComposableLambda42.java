/*
 * Shows the string for ResourceIds.addEditDocumentLabel829. The typed invoke passes the id and the
 * composer to StringResolver.stringResource, then hands the result to JavaComposeBridge.Text,
 * except when Compose permits a skip. The Function2 overload unboxes the arguments, and
 * DocumentComposables.DocumentLambda42 wraps INSTANCE.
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

final class ComposableLambda42 implements Function2 {
    public static final ComposableLambda42 INSTANCE = new ComposableLambda42();

    ComposableLambda42() {
    }

    public final void invoke(Composer composer, int changed) {
        // Renders unless changed & 3 == 2 and the composer is skipping. For example, changed=2
        // skips, and changed=0 renders.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2057355178, changed, -1, "example.monica.ui.screens.ComposableSingletons$AddEditDocumentScreenKt.lambda-42.<anonymous> (AddEditDocumentScreen.kt:829)");
            }
            JavaComposeBridge.Text(StringResolver.stringResource(ResourceIds.addEditDocumentLabel829, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        // Keeps the earlier Text instead of emitting it again.
        composer.skipToGroupEnd();
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composer, Object changed) {
        // Casting and unboxing throw on a wrong type or a null changed.
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
