/*
 * Draws the outlined Info icon, as PasswordListItemLambda26 also does. invoke casts its two
 * arguments and calls Content. Content either skips the whole group or draws the icon through
 * JavaComposeBridge.Icon, with trace start and end calls around it when tracing is active.
 */
package app.autofill.ui;

import androidx.compose.material.icons.Icons;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.material.icons.outlined.InfoKt;
import app.ui.JavaComposeBridge;

final class PasswordListItemLambda13 implements Function2 {

    public static final PasswordListItemLambda13 INSTANCE = new PasswordListItemLambda13();

    public final void Content(Composer composer, int changed) {
        // For example, changed = 2 with a skipping composer ends the group without drawing, while
        // changed = 1 gives 1 & 3 = 1 and draws.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1321116543, changed, -1, "raltatix.ru.monica.autofill_ng.ui.ComposableSingletons$PasswordListItemKt.lambda-13.<anonymous> (PasswordListItem.kt:259)");
            }

            JavaComposeBridge.Icon(InfoKt.getInfo(Icons.Outlined.INSTANCE), null, null, 0L, composer, 48, 12);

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
