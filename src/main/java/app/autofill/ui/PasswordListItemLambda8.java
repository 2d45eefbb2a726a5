/*
 * Draws the text for ResourceIds.fourthItemLabel, the same label PasswordListItemLambda21 draws
 * under another key. invoke casts its arguments and calls Content. Content skips the group when
 * the low two bits of changed equal 2 and the composer is skipping, and otherwise reads the string
 * and passes it to JavaComposeBridge.Text.
 */
package app.autofill.ui;

import app.monica.content.ResourceIds;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.ui.JavaComposeBridge;
import androidx.compose.ui.res.StringResources_androidKt;

final class PasswordListItemLambda8 implements Function2 {

    public static final PasswordListItemLambda8 INSTANCE = new PasswordListItemLambda8();

    public final void Content(Composer composer, int changed) {
        // For example, changed = 5 gives 5 & 3 = 1, so the label is drawn whatever the composer
        // reports.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                // The drawing call below runs whether or not ComposerKt.isTraceInProgress() is true. Only the trace calls
                // depend on it.
                ComposerKt.traceEventStart(390664351, changed, -1, "raltatix.ru.monica.autofill_ng.ui.ComposableSingletons$PasswordListItemKt.lambda-8.<anonymous> (PasswordListItem.kt:234)");
            }

            JavaComposeBridge.Text(StringResources_androidKt.stringResource(ResourceIds.fourthItemLabel, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);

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
