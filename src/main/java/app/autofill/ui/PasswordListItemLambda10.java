/*
 * Draws the text for ResourceIds.fifthItemLabel in a Compose group; PasswordListItemLambda23 draws
 * the same label under a different key. invoke casts its arguments and calls Content. Content
 * skips when the low two bits of changed equal 2 and the composer reports skipping, and otherwise
 * reads the string and passes it to JavaComposeBridge.Text.
 */
package app.autofill.ui;

import app.monica.content.ResourceIds;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.ui.JavaComposeBridge;
import androidx.compose.ui.res.StringResources_androidKt;

final class PasswordListItemLambda10 implements Function2 {

    public static final PasswordListItemLambda10 INSTANCE = new PasswordListItemLambda10();

    public final void Content(Composer composer, int changed) {
        // With changed = 0 the test gives 0, so the label is drawn even if the composer is
        // skipping.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2065802410, changed, -1, "raltatix.ru.monica.autofill_ng.ui.ComposableSingletons$PasswordListItemKt.lambda-10.<anonymous> (PasswordListItem.kt:244)");
            }

            JavaComposeBridge.Text(StringResources_androidKt.stringResource(ResourceIds.fifthItemLabel, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);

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
