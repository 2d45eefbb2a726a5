/*
 * Draws the text for ResourceIds.sixthItemLabel, the same label PasswordListItemLambda25 draws.
 * invoke unpacks its arguments into Content. Content returns early through
 * composer.skipToGroupEnd() when the low two bits of changed equal 2 and the composer is skipping,
 * and otherwise resolves the string with stringResource and passes it to JavaComposeBridge.Text.
 */
package app.autofill.ui;

import app.monica.content.ResourceIds;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.ui.JavaComposeBridge;
import androidx.compose.ui.res.StringResources_androidKt;

final class PasswordListItemLambda12 implements Function2 {

    public static final PasswordListItemLambda12 INSTANCE = new PasswordListItemLambda12();

    public final void Content(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1150315902, changed, -1, "raltatix.ru.monica.autofill_ng.ui.ComposableSingletons$PasswordListItemKt.lambda-12.<anonymous> (PasswordListItem.kt:257)");
            }

            // stringResource reads through the composer, so the lookup happens inside this group
            // on every run that is not skipped.
            JavaComposeBridge.Text(StringResources_androidKt.stringResource(ResourceIds.sixthItemLabel, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);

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
