/*
 * Draws the filled Category icon from the default Material set as a composable lambda with no
 * instance state; invoke unboxes its arguments into Content, which either skips or emits the icon.
 */
package app.ui.screens;

import androidx.compose.material.icons.filled.CategoryKt;
import app.ui.JavaComposeBridge;

import kotlin.Unit;

import androidx.compose.material.icons.Icons;


import kotlin.jvm.functions.Function2;

import androidx.compose.material3.IconKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

final class AddEditDocumentIconLambda5 implements Function2 {
    /**
     * One shared instance serves every caller, since nothing here varies.
     */
    public static final AddEditDocumentIconLambda5 INSTANCE = new AddEditDocumentIconLambda5();

    public final void Content(Composer composer, int i) {
        // Nothing changed and the composer may skip: reuse the previous output
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // Trace calls run only while a trace is in progress, and each start here is matched by the
        // end below.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1509380825, i, -1, "vaultdev.example.monica.ui.screens.ComposableSingletons$AddEditDocumentScreenKt.lambda-5.<anonymous> (AddEditDocumentScreen.kt:630)");
        }
        JavaComposeBridge.Icon(CategoryKt.getCategory(Icons.INSTANCE.getDefault()), null, null, 0L, composer, 48, 12);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    /**
     * The casts fail unless the caller passes a Composer and a Number.
     */
    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        Content((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
