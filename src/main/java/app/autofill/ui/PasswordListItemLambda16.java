/*
 * Draws the text for ResourceIds.secondItemLabel, the label PasswordListItemLambda3 draws as well.
 * invoke unpacks its Object arguments and calls Content. Content either skips the group, or
 * fetches the string and draws it with JavaComposeBridge.Text, wrapped in trace calls when tracing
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

final class PasswordListItemLambda16 implements Function2 {

    public static final PasswordListItemLambda16 INSTANCE = new PasswordListItemLambda16();

    public final void Content(Composer composer, int changed) {
        // changed = 6 gives 6 & 3 = 2, so here only a skipping composer can leave the label
        // undrawn.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1674814262, changed, -1, "raltatix.ru.monica.autofill_ng.ui.ComposableSingletons$PasswordListItemKt.lambda-16.<anonymous> (PasswordListItem.kt:533)");
            }

            JavaComposeBridge.Text(StringResources_androidKt.stringResource(ResourceIds.secondItemLabel, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);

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
