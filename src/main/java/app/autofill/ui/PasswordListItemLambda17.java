/*
 * Draws the outlined OpenInNew icon, as PasswordListItemLambda4 does under another key. invoke
 * casts its arguments and calls Content. Content skips the group when the change flags and
 * composer allow it, and otherwise passes the icon to JavaComposeBridge.Icon between optional
 * trace start and end calls.
 */
package app.autofill.ui;

import androidx.compose.material.icons.Icons;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.material.icons.outlined.OpenInNewKt;
import app.ui.JavaComposeBridge;

final class PasswordListItemLambda17 implements Function2 {

    public static final PasswordListItemLambda17 INSTANCE = new PasswordListItemLambda17();

    public final void Content(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(684237709, changed, -1, "raltatix.ru.monica.autofill_ng.ui.ComposableSingletons$PasswordListItemKt.lambda-17.<anonymous> (PasswordListItem.kt:534)");
            }

            JavaComposeBridge.Icon(OpenInNewKt.getOpenInNew(Icons.Outlined.INSTANCE), null, null, 0L, composer, 48, 12);

            // Tracing is checked again here rather than remembered, so the end call follows the
            // tracing state at this moment.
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
