/*
 * Draws the text for ResourceIds.thirdItemLabel, the same label PasswordListItemLambda19 draws.
 * invoke casts its two arguments and passes them to Content. Content either ends the group early,
 * or reads the string and draws it through JavaComposeBridge.Text between trace start and end
 * calls when tracing is on.
 */
package app.autofill.ui;

import app.monica.content.ResourceIds;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.ui.JavaComposeBridge;
import androidx.compose.ui.res.StringResources_androidKt;

final class PasswordListItemLambda6 implements Function2 {

    /**
     * Shared instance; it holds no state.
     */
    public static final PasswordListItemLambda6 INSTANCE = new PasswordListItemLambda6();

    public final void Content(Composer composer, int changed) {
        // Skipping needs both conditions; changed = 2 with a composer that is not skipping still
        // draws.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-313322115, changed, -1, "raltatix.ru.monica.autofill_ng.ui.ComposableSingletons$PasswordListItemKt.lambda-6.<anonymous> (PasswordListItem.kt:221)");
            }

            JavaComposeBridge.Text(StringResources_androidKt.stringResource(ResourceIds.thirdItemLabel, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);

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
