/*
 * Draws the text for ResourceIds.fourthItemLabel, the label PasswordListItemLambda8 also draws.
 * invoke casts its arguments and calls Content. Content skips the group, or resolves the string
 * and draws it through JavaComposeBridge.Text, adding trace start and end calls only while tracing
 * is on.
 */
package app.autofill.ui;

import app.monica.content.ResourceIds;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.ui.JavaComposeBridge;
import androidx.compose.ui.res.StringResources_androidKt;

final class PasswordListItemLambda21 implements Function2 {

    public static final PasswordListItemLambda21 INSTANCE = new PasswordListItemLambda21();

    public final void Content(Composer composer, int changed) {
        // A changed value whose low two bits are not 2, such as 0, 1 or 3, leads to drawing
        // without asking the composer.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                // The key here equals the one XmlNodeFactory.lambda21 passes to
                // composableLambdaInstance.
                ComposerKt.traceEventStart(1186850030, changed, -1, "raltatix.ru.monica.autofill_ng.ui.ComposableSingletons$PasswordListItemKt.lambda-21.<anonymous> (PasswordListItem.kt:577)");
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
