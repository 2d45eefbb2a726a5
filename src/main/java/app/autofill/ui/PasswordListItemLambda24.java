/*
 * Draws the outlined ContentCopy icon, with the same drawing code as the other copy-icon lambdas
 * but its own key. invoke casts the composer and change flags and calls Content. Content skips the
 * group or passes the icon to JavaComposeBridge.Icon.
 */
package app.autofill.ui;

import androidx.compose.material.icons.Icons;

import androidx.compose.material.icons.outlined.ContentCopyKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.ui.JavaComposeBridge;

final class PasswordListItemLambda24 implements Function2 {

    public static final PasswordListItemLambda24 INSTANCE = new PasswordListItemLambda24();

    public final void Content(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                // Started only when tracing is on; the end call below is guarded the same way.
                ComposerKt.traceEventStart(1346946920, changed, -1, "raltatix.ru.monica.autofill_ng.ui.ComposableSingletons$PasswordListItemKt.lambda-24.<anonymous> (PasswordListItem.kt:588)");
            }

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
