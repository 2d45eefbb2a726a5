/*
 * Renders one string as Text. The typed invoke passes ResourceIds.addEditDocumentLabel807 and the
 * composer to StringResolver.stringResource, then hands the result to JavaComposeBridge.Text,
 * unless Compose reports that the call may be skipped. The Object overload adapts this to
 * Function2, and DocumentComposables.DocumentLambda34 wraps INSTANCE.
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

final class ComposableLambda34 implements Function2 {
    public static final ComposableLambda34 INSTANCE = new ComposableLambda34();

    ComposableLambda34() {
    }

    public final void invoke(Composer composer, int changed) {
        // Skips only when changed & 3 is 2 and the composer is skipping. For example, changed=6
        // gives 2 and may skip, while changed=0 or 3 always renders.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1986617957, changed, -1, "example.monica.ui.screens.ComposableSingletons$AddEditDocumentScreenKt.lambda-34.<anonymous> (AddEditDocumentScreen.kt:807)");
            }
            JavaComposeBridge.Text(StringResolver.stringResource(ResourceIds.addEditDocumentLabel807, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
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
        // Wrong argument types throw ClassCastException, and a null changed throws
        // NullPointerException when it is unboxed.
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
