/*
 * Renders ResourceIds.addEditDocumentLabel830 as text. The typed invoke feeds the id and the
 * composer to StringResolver.stringResource and the result to JavaComposeBridge.Text, unless
 * Compose permits a skip. The Object overload adapts this to Function2, and
 * DocumentComposables.DocumentLambda43 wraps INSTANCE.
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

final class ComposableLambda43 implements Function2 {
    public static final ComposableLambda43 INSTANCE = new ComposableLambda43();

    ComposableLambda43() {
    }

    public final void invoke(Composer composer, int changed) {
        // A skip needs changed & 3 equal to 2 and a skipping composer. For example, changed=6
        // gives 2, while changed=3 gives 3 and renders.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-580548959, changed, -1, "example.monica.ui.screens.ComposableSingletons$AddEditDocumentScreenKt.lambda-43.<anonymous> (AddEditDocumentScreen.kt:830)");
            }
            JavaComposeBridge.Text(StringResolver.stringResource(ResourceIds.addEditDocumentLabel830, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        // Retains the previous Text output.
        composer.skipToGroupEnd();
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composer, Object changed) {
        // A wrong type throws ClassCastException, and a null changed throws NullPointerException.
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
