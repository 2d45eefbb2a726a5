/*
 * Draws the text for ResourceIds.sixthItemLabel, as PasswordListItemLambda12 does under another
 * key. invoke casts its arguments and calls Content. Content skips the group when the low two bits
 * of changed equal 2 and the composer is skipping, and otherwise resolves the string and passes it
 * to JavaComposeBridge.Text.
 */
package app.autofill.ui;

import app.monica.content.ResourceIds;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.ui.JavaComposeBridge;
import androidx.compose.ui.res.StringResources_androidKt;

final class PasswordListItemLambda25 implements Function2 {

    public static final PasswordListItemLambda25 INSTANCE = new PasswordListItemLambda25();

    public final void Content(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(304807053, changed, -1, "raltatix.ru.monica.autofill_ng.ui.ComposableSingletons$PasswordListItemKt.lambda-25.<anonymous> (PasswordListItem.kt:600)");
            }

            JavaComposeBridge.Text(StringResources_androidKt.stringResource(ResourceIds.sixthItemLabel, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

        }
    }

    /**
     * A changed argument that is not a Number throws ClassCastException before Content is reached.
     */
    @Override
    public Object invoke(Object composer, Object changed) {
        Content((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
