/*
 * Draws the filled LabelOff material icon at its default size and tint, with no content
 * description. The single shared instance is called as a Function2. invoke adapts the untyped
 * arguments, and content performs the skip check, the optional trace and the icon call.
 */
package app.ui.screens;

import androidx.compose.material.icons.filled.LabelOffKt;
import app.ui.JavaComposeBridge;

import kotlin.Unit;

import androidx.compose.material.icons.Icons;


import kotlin.jvm.functions.Function2;

import androidx.compose.material3.IconKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

final class AddEditDocumentLambda17 implements Function2 {
    /**
     * The class holds no state, so this one instance can be reused by every caller and every
     * recomposition without any setup.
     */
    public static final AddEditDocumentLambda17 INSTANCE = new AddEditDocumentLambda17();

    public final void content(Composer composer, int changed) {
        // Nothing changed and skipping is allowed: keep the previous content.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1062763240, changed, -1, "raltatix.ru.monica.ui.screens.ComposableSingletons$AddEditDocumentScreenKt.lambda-17.<anonymous> (AddEditDocumentScreen.kt:696)");
        }
        // Icons.INSTANCE.getDefault() selects the filled icon set, and the LabelOff vector is read
        // from it.
        JavaComposeBridge.Icon(LabelOffKt.getLabelOff(Icons.INSTANCE.getDefault()), null, null, 0L, composer, 48, 12);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        content((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
