/*
 * Draws the filled Badge icon from the default Material set as a composable lambda with no
 * instance state: invoke unboxes its arguments into Content, which skips or emits the icon inside
 * optional trace events.
 */
package app.ui.screens;

import app.ui.JavaComposeBridge;

import kotlin.Unit;

import androidx.compose.material.icons.Icons;

import androidx.compose.material.icons.filled.BadgeKt;

import kotlin.jvm.functions.Function2;

import androidx.compose.material3.IconKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

final class AddEditDocumentIconLambda60 implements Function2 {
    /**
     * Shared instance; nothing varies between calls.
     */
    public static final AddEditDocumentIconLambda60 INSTANCE = new AddEditDocumentIconLambda60();

    /**
     * Example: i = 6 gives 6 & 3 = 2 and may skip; i = 5 gives 1 and always draws.
     */
    public final void Content(Composer composer, int i) {
        // Nothing changed and the composer may skip: reuse the previous output
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1984726759, i, -1, "vaultdev.example.monica.ui.screens.ComposableSingletons$AddEditDocumentScreenKt.lambda-60.<anonymous> (AddEditDocumentScreen.kt:952)");
        }
        JavaComposeBridge.Icon(BadgeKt.getBadge(Icons.INSTANCE.getDefault()), null, null, 0L, composer, 48, 12);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        Content((Composer) obj, ((Number) obj2).intValue());
        // Returns Unit.INSTANCE, the value a Kotlin function with no result yields.
        return Unit.INSTANCE;
    }
}
