/*
 * Shows one localized label as a composable lambda without instance state; invoke casts and
 * unboxes its arguments into Content, which skips or resolves ResourceIds.addEditDocumentLabel887
 * through the composer and hands it to JavaComposeBridge.Text.
 */
package app.ui.screens;

import app.ui.JavaComposeBridge;

import app.monica.content.ResourceIds;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.material3.TextKt;

import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

final class AddEditDocumentTextLambda54 implements Function2 {
    /**
     * A single instance serves all callers because the class has no fields.
     */
    public static final AddEditDocumentTextLambda54 INSTANCE = new AddEditDocumentTextLambda54();

    /**
     * Example: i = 6 gives 6 & 3 = 2 and may skip; i = 5 gives 1 and always renders.
     */
    public final void Content(Composer composer, int i) {
        // Nothing changed and the composer may skip: reuse the previous output
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // Tracing runs only while a trace is in progress, and this start must stay paired with the
        // end below.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-834899573, i, -1, "vaultdev.example.monica.ui.screens.ComposableSingletons$AddEditDocumentScreenKt.lambda-54.<anonymous> (AddEditDocumentScreen.kt:887)");
        }
        JavaComposeBridge.Text(StringResources_androidKt.stringResource(ResourceIds.addEditDocumentLabel887, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    /**
     * Throws ClassCastException for anything but a Composer and a Number.
     */
    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        Content((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
