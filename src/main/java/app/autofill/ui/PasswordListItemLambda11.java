/*
 * Draws the outlined ContentCopy icon through JavaComposeBridge.Icon, passing null as the second
 * argument. invoke casts the composer and change flags and calls Content. Content skips the group
 * or draws the icon, with trace calls around it only while tracing is active.
 */
package app.autofill.ui;

import androidx.compose.material.icons.Icons;

import androidx.compose.material.icons.outlined.ContentCopyKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.ui.JavaComposeBridge;

final class PasswordListItemLambda11 implements Function2 {

    public static final PasswordListItemLambda11 INSTANCE = new PasswordListItemLambda11();

    public final void Content(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(387883673, changed, -1, "raltatix.ru.monica.autofill_ng.ui.ComposableSingletons$PasswordListItemKt.lambda-11.<anonymous> (PasswordListItem.kt:245)");
            }

            JavaComposeBridge.Icon(ContentCopyKt.getContentCopy(Icons.Outlined.INSTANCE), null, null, 0L, composer, 48, 12);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

        }
    }

    /**
     * Throws ClassCastException if changed is not a Number; otherwise the value returned is
     * Unit.INSTANCE.
     */
    @Override
    public Object invoke(Object composer, Object changed) {
        Content((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
