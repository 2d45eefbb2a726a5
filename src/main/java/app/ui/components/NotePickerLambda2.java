/*
 * Composable body that draws the filled Search icon from Icons.Default through
 * JavaComposeBridge.Icon, with null as its second argument. NotePickerSingletons.lambda_2 wraps
 * its single stateless INSTANCE. invoke unpacks the composer and changed and returns Unit.
 */
package app.ui.components;

import kotlin.Unit;

import androidx.compose.material.icons.filled.SearchKt;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.ComposerKt;

import app.ui.JavaComposeBridge;

import androidx.compose.material.icons.Icons;

final class NotePickerLambda2 implements Function2 {
    public static final NotePickerLambda2 INSTANCE = new NotePickerLambda2();

    /**
     * For example, $changed = 6 gives 6 & 3 = 2, so a skipping composer jumps to the group end.
     * $changed = 5 gives 1, so the icon is emitted.
     */
    public final void render(Composer composer, int $changed) {
        // Skip recomposition when nothing changed and the composer can skip
        if (($changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1156686367, $changed, -1, "raltatix.ru.monica.ui.components.ComposableSingletons$NotePickerBottomSheetKt.lambda-2.<anonymous> (NotePickerBottomSheet.kt:93)");
            }
            JavaComposeBridge.Icon(SearchKt.getSearch(Icons.INSTANCE.getDefault()), null, null, 0L, composer, 48, 12);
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
