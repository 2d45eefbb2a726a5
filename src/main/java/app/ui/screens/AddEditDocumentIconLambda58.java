/*
 * Draws the filled CreditCard icon from the default Material set as a composable lambda without
 * instance state; invoke casts and unboxes its two arguments into Content, which either skips or
 * emits the icon.
 */
package app.ui.screens;

import app.ui.JavaComposeBridge;

import kotlin.Unit;

import androidx.compose.material.icons.Icons;

import androidx.compose.material.icons.filled.CreditCardKt;

import kotlin.jvm.functions.Function2;

import androidx.compose.material3.IconKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

final class AddEditDocumentIconLambda58 implements Function2 {
    /**
     * A single instance suffices because there are no fields.
     */
    public static final AddEditDocumentIconLambda58 INSTANCE = new AddEditDocumentIconLambda58();

    public final void Content(Composer composer, int i) {
        // Nothing changed and the composer may skip: reuse the previous output
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // Tracing runs only while a trace is in progress; the start here must stay paired with the
        // end below.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1018055792, i, -1, "vaultdev.example.monica.ui.screens.ComposableSingletons$AddEditDocumentScreenKt.lambda-58.<anonymous> (AddEditDocumentScreen.kt:941)");
        }
        JavaComposeBridge.Icon(CreditCardKt.getCreditCard(Icons.INSTANCE.getDefault()), null, null, 0L, composer, 48, 12);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    /**
     * Throws ClassCastException for anything other than a Composer and a Number.
     */
    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        Content((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
