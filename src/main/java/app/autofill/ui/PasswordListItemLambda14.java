/*
 * Draws the text for ResourceIds.firstItemLabel, the same output as PasswordListItemLambda1 but
 * under its own key, 850776211, which XmlNodeFactory.lambda14 also uses. invoke casts its
 * arguments and calls Content. Content skips the group, or resolves the string and draws it
 * through JavaComposeBridge.Text between optional trace calls.
 */
package app.autofill.ui;

import app.monica.content.ResourceIds;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.ui.JavaComposeBridge;
import androidx.compose.ui.res.StringResources_androidKt;

final class PasswordListItemLambda14 implements Function2 {

    public static final PasswordListItemLambda14 INSTANCE = new PasswordListItemLambda14();

    public final void Content(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(850776211, changed, -1, "raltatix.ru.monica.autofill_ng.ui.ComposableSingletons$PasswordListItemKt.lambda-14.<anonymous> (PasswordListItem.kt:523)");
            }

            JavaComposeBridge.Text(StringResources_androidKt.stringResource(ResourceIds.firstItemLabel, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

        }
    }

    /**
     * A null changed argument makes intValue() throw NullPointerException before Content runs.
     */
    @Override
    public Object invoke(Object composer, Object changed) {
        Content((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
