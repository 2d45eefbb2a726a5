/*
 * Draws the outlined ContentCopy icon, sharing its drawing code with the other copy-icon lambdas
 * but using its own key. invoke casts the composer and change flags and calls Content. Content
 * skips the group or passes the icon to JavaComposeBridge.Icon inside optional trace calls.
 */
package app.autofill.ui;

import androidx.compose.material.icons.Icons;

import androidx.compose.material.icons.outlined.ContentCopyKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.ui.JavaComposeBridge;

final class PasswordListItemLambda9 implements Function2 {

    public static final PasswordListItemLambda9 INSTANCE = new PasswordListItemLambda9();

    public final void Content(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1952992418, changed, -1, "raltatix.ru.monica.autofill_ng.ui.ComposableSingletons$PasswordListItemKt.lambda-9.<anonymous> (PasswordListItem.kt:235)");
            }

            // Reached only on the non-skipping branch, so a skipped run draws nothing new here.
            JavaComposeBridge.Icon(ContentCopyKt.getContentCopy(Icons.Outlined.INSTANCE), null, null, 0L, composer, 48, 12);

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
