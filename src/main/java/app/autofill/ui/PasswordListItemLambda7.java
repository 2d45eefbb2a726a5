/*
 * Draws the outlined ContentCopy icon through JavaComposeBridge.Icon, with code identical to the
 * other copy-icon lambdas apart from its key. invoke casts its arguments and calls Content.
 * Content skips the group or draws the icon between optional trace calls.
 */
package app.autofill.ui;

import androidx.compose.material.icons.Icons;

import androidx.compose.material.icons.outlined.ContentCopyKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.ui.JavaComposeBridge;

final class PasswordListItemLambda7 implements Function2 {

    public static final PasswordListItemLambda7 INSTANCE = new PasswordListItemLambda7();

    public final void Content(Composer composer, int changed) {
        // changed = 0 gives 0, so the icon is drawn.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1510212736, changed, -1, "raltatix.ru.monica.autofill_ng.ui.ComposableSingletons$PasswordListItemKt.lambda-7.<anonymous> (PasswordListItem.kt:222)");
            }

            JavaComposeBridge.Icon(ContentCopyKt.getContentCopy(Icons.Outlined.INSTANCE), null, null, 0L, composer, 48, 12);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

        }
    }

    /**
     * Returns Unit.INSTANCE after Content, whichever branch Content took; a null changed throws
     * NullPointerException.
     */
    @Override
    public Object invoke(Object composer, Object changed) {
        Content((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
