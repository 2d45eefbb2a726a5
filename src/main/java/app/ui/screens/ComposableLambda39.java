/*
 * Shows the string for ResourceIds.addEditDocumentLabel818. The typed invoke resolves it through
 * StringResolver.stringResource with the composer and hands it to JavaComposeBridge.Text, unless
 * Compose may skip. The Object overload serves Function2 callers, and
 * DocumentComposables.DocumentLambda39 wraps INSTANCE.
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

final class ComposableLambda39 implements Function2 {
    public static final ComposableLambda39 INSTANCE = new ComposableLambda39();

    ComposableLambda39() {
    }

    public final void invoke(Composer composer, int changed) {
        // Skips only if changed & 3 is 2 and the composer is skipping. For example, changed=2 may
        // skip, and changed=3 always renders.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                // 358681144 matches the key that DocumentComposables uses for DocumentLambda39.
                ComposerKt.traceEventStart(358681144, changed, -1, "example.monica.ui.screens.ComposableSingletons$AddEditDocumentScreenKt.lambda-39.<anonymous> (AddEditDocumentScreen.kt:818)");
            }
            JavaComposeBridge.Text(StringResolver.stringResource(ResourceIds.addEditDocumentLabel818, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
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
