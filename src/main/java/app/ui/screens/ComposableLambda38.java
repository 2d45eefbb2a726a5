/*
 * Renders ResourceIds.addEditDocumentLabel817 as text. The typed invoke passes the id and the
 * composer to StringResolver.stringResource, then the result to JavaComposeBridge.Text, unless
 * Compose permits a skip. The Object overload fits Function2, and
 * DocumentComposables.DocumentLambda38 wraps INSTANCE under the key traced here.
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

final class ComposableLambda38 implements Function2 {
    public static final ComposableLambda38 INSTANCE = new ComposableLambda38();

    ComposableLambda38() {
    }

    public final void invoke(Composer composer, int changed) {
        // A skip requires changed & 3 equal to 2 and a skipping composer. For example, changed=6
        // gives 2, while changed=3 gives 3 and renders.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(955838849, changed, -1, "example.monica.ui.screens.ComposableSingletons$AddEditDocumentScreenKt.lambda-38.<anonymous> (AddEditDocumentScreen.kt:817)");
            }
            JavaComposeBridge.Text(StringResolver.stringResource(ResourceIds.addEditDocumentLabel817, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        // Retains the earlier Text output.
        composer.skipToGroupEnd();
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composer, Object changed) {
        // A wrong type throws ClassCastException, and a null changed throws NullPointerException.
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
