/*
 * Draws the filled Insights icon at a fixed size of 20 dp. invoke casts its arguments and calls
 * Content. Content skips the group when the low two bits of changed equal 2 and the composer is
 * skipping, and otherwise builds the size modifier and passes it with the icon to
 * JavaComposeBridge.Icon.
 */
package app.autofill.ui;

import androidx.compose.material.icons.filled.InsightsKt;
import androidx.compose.ui.unit.DpKt;

import androidx.compose.material.icons.Icons;

import app.ui.JavaComposeBridge;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Has no twin among the earlier lambdas. Its icon comes from Icons.Filled.INSTANCE rather than
 * Icons.Outlined.INSTANCE.
 */
final class PasswordListItemLambda27 implements Function2 {

    public static final PasswordListItemLambda27 INSTANCE = new PasswordListItemLambda27();

    public final void Content(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-844757615, changed, -1, "raltatix.ru.monica.autofill_ng.ui.ComposableSingletons$PasswordListItemKt.lambda-27.<anonymous> (PasswordListItem.kt:603)");
            }

            // Unlike the other icon lambdas, this passes a modifier in the third slot, and its
            // trailing ints are 432 and 8 rather than 48 and 12.
            JavaComposeBridge.Icon(InsightsKt.getInsights(Icons.Filled.INSTANCE), null, JavaComposeBridge.size(Modifier.Companion, DpKt.getDp(20)), 0L, composer, 432, 8);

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
