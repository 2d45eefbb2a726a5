/*
 * Draws the outlined ContentCopy icon; it is one of the copy-icon lambdas that differ only by key.
 * invoke casts the composer and change flags and calls Content. Content skips the group or draws
 * the icon through JavaComposeBridge.Icon.
 */
package app.autofill.ui;

import androidx.compose.material.icons.Icons;

import androidx.compose.material.icons.outlined.ContentCopyKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.ui.JavaComposeBridge;

final class PasswordListItemLambda5 implements Function2 {

    public static final PasswordListItemLambda5 INSTANCE = new PasswordListItemLambda5();

    public final void Content(Composer composer, int changed) {
        // changed = 7 gives 7 & 3 = 3, so the icon is drawn.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                // The key 46574719 here is the same one XmlNodeFactory.lambda5 passes to
                // composableLambdaInstance.
                ComposerKt.traceEventStart(46574719, changed, -1, "raltatix.ru.monica.autofill_ng.ui.ComposableSingletons$PasswordListItemKt.lambda-5.<anonymous> (PasswordListItem.kt:212)");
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
