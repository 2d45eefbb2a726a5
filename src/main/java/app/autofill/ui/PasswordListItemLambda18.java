/*
 * Draws the outlined ContentCopy icon; several lambdas here have the same drawing code and differ
 * only in key. invoke casts the composer and the change flags and calls Content. Content skips the
 * group or draws the icon through JavaComposeBridge.Icon.
 */
package app.autofill.ui;

import androidx.compose.material.icons.Icons;

import androidx.compose.material.icons.outlined.ContentCopyKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.ui.JavaComposeBridge;

final class PasswordListItemLambda18 implements Function2 {

    /**
     * No state is kept, so XmlNodeFactory.lambda18 wraps this single instance once, when that
     * class is initialized.
     */
    public static final PasswordListItemLambda18 INSTANCE = new PasswordListItemLambda18();

    public final void Content(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1519200050, changed, -1, "raltatix.ru.monica.autofill_ng.ui.ComposableSingletons$PasswordListItemKt.lambda-18.<anonymous> (PasswordListItem.kt:555)");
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
