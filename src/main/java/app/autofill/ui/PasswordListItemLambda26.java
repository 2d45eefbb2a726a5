/*
 * Draws the outlined Info icon, the same icon PasswordListItemLambda13 draws. invoke casts its
 * arguments and calls Content. Content either ends the group at once or draws the icon through
 * JavaComposeBridge.Icon, with trace start and end calls around it while tracing is active.
 */
package app.autofill.ui;

import androidx.compose.material.icons.Icons;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.material.icons.outlined.InfoKt;
import app.ui.JavaComposeBridge;

final class PasswordListItemLambda26 implements Function2 {

    public static final PasswordListItemLambda26 INSTANCE = new PasswordListItemLambda26();

    public final void Content(Composer composer, int changed) {
        // changed = 10 gives 10 & 3 = 2, so this value too is skipped when the composer allows.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1631108272, changed, -1, "raltatix.ru.monica.autofill_ng.ui.ComposableSingletons$PasswordListItemKt.lambda-26.<anonymous> (PasswordListItem.kt:601)");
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
