/*
 * Draws the outlined OpenInNew icon through JavaComposeBridge.Icon. invoke converts its arguments
 * and calls Content. Content skips the group when the low two bits of changed equal 2 and the
 * composer is skipping, and otherwise draws the icon with trace calls around it while tracing is
 * active.
 */
package app.autofill.ui;

import androidx.compose.material.icons.Icons;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.material.icons.outlined.OpenInNewKt;
import app.ui.JavaComposeBridge;

final class PasswordListItemLambda4 implements Function2 {

    public static final PasswordListItemLambda4 INSTANCE = new PasswordListItemLambda4();

    public final void Content(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1417063298, changed, -1, "raltatix.ru.monica.autofill_ng.ui.ComposableSingletons$PasswordListItemKt.lambda-4.<anonymous> (PasswordListItem.kt:190)");
            }

            JavaComposeBridge.Icon(OpenInNewKt.getOpenInNew(Icons.Outlined.INSTANCE), null, null, 0L, composer, 48, 12);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Content is called directly, so anything it throws reaches the caller of invoke.
        Content((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
