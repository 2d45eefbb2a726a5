/*
 * Draws the outlined ContentCopy icon through JavaComposeBridge.Icon. invoke converts its
 * arguments and calls Content. Content ends the group early when the low two bits of changed equal
 * 2 and the composer is skipping, and otherwise draws the icon with trace calls around it while
 * tracing is active.
 */
package app.autofill.ui;

import androidx.compose.material.icons.Icons;

import androidx.compose.material.icons.outlined.ContentCopyKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.ui.JavaComposeBridge;

final class PasswordListItemLambda22 implements Function2 {

    /**
     * Shared stateless instance; XmlNodeFactory.lambda22 wraps it.
     */
    public static final PasswordListItemLambda22 INSTANCE = new PasswordListItemLambda22();

    public final void Content(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(500480177, changed, -1, "raltatix.ru.monica.autofill_ng.ui.ComposableSingletons$PasswordListItemKt.lambda-22.<anonymous> (PasswordListItem.kt:578)");
            }

            JavaComposeBridge.Icon(ContentCopyKt.getContentCopy(Icons.Outlined.INSTANCE), null, null, 0L, composer, 48, 12);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // A null composer passes the Composer cast without throwing and reaches Content.
        Content((Composer) composer, ((Number) changed).intValue());
        // Unit.INSTANCE is returned whether Content drew the icon or skipped.
        return Unit.INSTANCE;
    }
}
