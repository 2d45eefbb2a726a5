/*
 * Renders one menu label by resolving the string resource sixthActionLabel through the composer
 * and displaying it with the bridge's Text call, keeping all styling at defaults.
 */
package app.passwords.ui;

import app.monica.content.ResourceIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui.JavaComposeBridge;

import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

/**
 * Holds no state, so the single shared instance below is all the menu holder needs.
 */
final class PasswordMenuLambda11 implements Function2 {
    public static final PasswordMenuLambda11 instance = new PasswordMenuLambda11();

    public final void render(Composer composer, int changed) {
        // A masked value of 2 means nothing changed and recomposition is not forced. Even then,
        // the group is skipped only when the composer allows it.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                // Trace key 804006050 matches the key of menuLambda11. The event is only emitted
                // while tracing is active.
                ComposerKt.traceEventStart(804006050, changed, -1, "raltatix.ru.monica.ui.password.ComposableSingletons$PasswordTopActionsMenuKt.lambda-11.<anonymous> (PasswordTopActionsMenu.kt:161)");
            }
            // In the mask 262142 every bit from 1 to 17 is set, so each argument after the label
            // string counts as defaulted.
            JavaComposeBridge.Text(StringResources_androidKt.stringResource(ResourceIds.sixthActionLabel, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    @Override
    public Object invoke(Object o, Object o1) {
        render((Composer) o, ((Number) o1).intValue());
        return Unit.INSTANCE;
    }
}
