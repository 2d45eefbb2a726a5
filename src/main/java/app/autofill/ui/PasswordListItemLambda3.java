/*
 * Draws the text for ResourceIds.secondItemLabel, as PasswordListItemLambda16 also does. invoke
 * casts its Object arguments to a Composer and an int and calls Content. Content either skips the
 * group, or looks up the string and draws it through JavaComposeBridge.Text, beginning a trace
 * event first while tracing is in progress.
 */
package app.autofill.ui;

import app.monica.content.ResourceIds;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.ui.JavaComposeBridge;
import androidx.compose.ui.res.StringResources_androidKt;

final class PasswordListItemLambda3 implements Function2 {

    public static final PasswordListItemLambda3 INSTANCE = new PasswordListItemLambda3();

    public final void Content(Composer composer, int changed) {
        // changed = 2 with a skipping composer skips, but the same value with a composer that is
        // not skipping still draws the label.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1054369147, changed, -1, "raltatix.ru.monica.autofill_ng.ui.ComposableSingletons$PasswordListItemKt.lambda-3.<anonymous> (PasswordListItem.kt:188)");
            }

            JavaComposeBridge.Text(StringResources_androidKt.stringResource(ResourceIds.secondItemLabel, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);

            // Guarded by the same ComposerKt.isTraceInProgress() check as the opening t_2.o call, so the two calls stay
            // paired.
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
