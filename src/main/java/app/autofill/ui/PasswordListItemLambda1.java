/*
 * Draws a single text label, the string behind ResourceIds.firstItemLabel, as composable content.
 * invoke turns its two Object arguments into a Composer and an int and passes them to Content.
 * Content either skips its group, or looks up the string and hands it to JavaComposeBridge.Text,
 * with trace start and end calls around that when tracing is on.
 */
package app.autofill.ui;

import app.monica.content.ResourceIds;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.ui.JavaComposeBridge;
import androidx.compose.ui.res.StringResources_androidKt;

final class PasswordListItemLambda1 implements Function2 {

    /**
     * Holds no fields, so this one shared instance serves every call; XmlNodeFactory.lambda1 wraps
     * it.
     */
    public static final PasswordListItemLambda1 INSTANCE = new PasswordListItemLambda1();

    public final void Content(Composer composer, int changed) {
        // The body is left out only when changed & 3 equals 2 (for example 6 & 3 = 2) and
        // composer.getSkipping() is also true.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1577160188, changed, -1, "raltatix.ru.monica.autofill_ng.ui.ComposableSingletons$PasswordListItemKt.lambda-1.<anonymous> (PasswordListItem.kt:176)");
            }

            JavaComposeBridge.Text(StringResources_androidKt.stringResource(ResourceIds.firstItemLabel, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);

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
