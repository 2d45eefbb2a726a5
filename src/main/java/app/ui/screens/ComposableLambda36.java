/*
 * Renders ResourceIds.addEditDocumentLabel814 as text. The typed invoke resolves the id through
 * StringResolver.stringResource with the current composer, then calls JavaComposeBridge.Text,
 * unless Compose reports that it may skip. The Object overload exposes this to Compose as
 * Function2, and DocumentComposables.DocumentLambda36 wraps INSTANCE.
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

final class ComposableLambda36 implements Function2 {
    public static final ComposableLambda36 INSTANCE = new ComposableLambda36();

    ComposableLambda36() {
    }

    public final void invoke(Composer composer, int changed) {
        // Skips only when changed & 3 is 2 and the composer is skipping. For example, changed=6
        // may skip, while changed=3 always renders.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                // -1200041444 is the same key that DocumentComposables gives this lambda's
                // wrapper.
                ComposerKt.traceEventStart(-1200041444, changed, -1, "example.monica.ui.screens.ComposableSingletons$AddEditDocumentScreenKt.lambda-36.<anonymous> (AddEditDocumentScreen.kt:814)");
            }
            JavaComposeBridge.Text(StringResolver.stringResource(ResourceIds.addEditDocumentLabel814, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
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
        // A non-Composer argument or a non-Number changed throws ClassCastException, and a null
        // changed throws NullPointerException.
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
