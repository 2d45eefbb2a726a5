/*
 * Draws the outlined AutoFixHigh icon through JavaComposeBridge.Icon. invoke turns its Object
 * arguments into a Composer and an int and calls Content. Content either ends the group at once or
 * draws the icon, with trace start and end calls around it while tracing is active.
 */
package app.autofill.ui;

import androidx.compose.material.icons.Icons;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.material.icons.outlined.AutoFixHighKt;
import app.ui.JavaComposeBridge;

final class PasswordListItemLambda2 implements Function2 {

    public static final PasswordListItemLambda2 INSTANCE = new PasswordListItemLambda2();

    public final void Content(Composer composer, int changed) {
        // changed = 3 gives 3 & 3 = 3, so the icon is drawn even when the composer is skipping.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2031437255, changed, -1, "raltatix.ru.monica.autofill_ng.ui.ComposableSingletons$PasswordListItemKt.lambda-2.<anonymous> (PasswordListItem.kt:178)");
            }

            JavaComposeBridge.Icon(AutoFixHighKt.getAutoFixHigh(Icons.Outlined.INSTANCE), null, null, 0L, composer, 48, 12);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Content((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
