/*
 * Draws the outlined AutoFixHigh icon, matching PasswordListItemLambda2 under a different key.
 * invoke casts the composer and change flags and passes them to Content. Content checks the low
 * two bits of changed and the composer's skipping state before deciding to draw.
 */
package app.autofill.ui;

import androidx.compose.material.icons.Icons;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.material.icons.outlined.AutoFixHighKt;
import app.ui.JavaComposeBridge;

final class PasswordListItemLambda15 implements Function2 {

    public static final PasswordListItemLambda15 INSTANCE = new PasswordListItemLambda15();

    public final void Content(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            // composer.skipToGroupEnd() takes the place of the whole body, trace calls included.
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1210772502, changed, -1, "raltatix.ru.monica.autofill_ng.ui.ComposableSingletons$PasswordListItemKt.lambda-15.<anonymous> (PasswordListItem.kt:524)");
            }

            // Runs only on the non-skipping branch; trace start and end surround it only while
            // ComposerKt.isTraceInProgress() returns true.
            JavaComposeBridge.Icon(AutoFixHighKt.getAutoFixHigh(Icons.Outlined.INSTANCE), null, null, 0L, composer, 48, 12);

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
