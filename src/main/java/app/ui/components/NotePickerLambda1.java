/*
 * Composable body that shows the ResourceIds.notePickerTitle string through
 * JavaComposeBridge.Text. NotePickerSingletons.lambda_1 wraps its single stateless INSTANCE.
 * invoke casts composer to Composer and changed to Number, renders, and returns Unit.
 */
package app.ui.components;

import app.monica.content.ResourceIds;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.ComposerKt;

import androidx.compose.material3.TextKt;
import app.ui.JavaComposeBridge;

final class NotePickerLambda1 implements Function2 {
    public static final NotePickerLambda1 INSTANCE = new NotePickerLambda1();

    public final void render(Composer composer, int $changed) {
        // Skip recomposition when nothing changed and the composer can skip
        if (($changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Start and end tracing are each gated by isTraceInProgress. The start key 262637664
            // is the same key NotePickerSingletons uses for lambda_1.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(262637664, $changed, -1, "raltatix.ru.monica.ui.components.ComposableSingletons$NotePickerBottomSheetKt.lambda-1.<anonymous> (NotePickerBottomSheet.kt:92)");
            }
            // stringResource resolves the title through the current composer on every pass that is
            // not skipped. Every other Text argument is null, zero or false, followed by the three
            // trailing ints.
            JavaComposeBridge.Text(StringResources_androidKt.stringResource(ResourceIds.notePickerTitle, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        render((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
