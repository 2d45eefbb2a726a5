/*
 * Renders one menu label by resolving the string resource fourthActionLabel with the composer and
 * showing it through the bridge's Text call at default styling.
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
 * Stateless, so one shared instance is enough.
 */
final class PasswordMenuLambda7 implements Function2 {
    public static final PasswordMenuLambda7 instance = new PasswordMenuLambda7();

    public final void render(Composer composer, int changed) {
        // For example, changed = 2 masks to 2, meaning not forced and unchanged, so the group is
        // skipped when the composer is skipping. changed = 0 renders.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                // Key 1671933412 equals the one menuLambda7 is registered with.
                ComposerKt.traceEventStart(1671933412, changed, -1, "raltatix.ru.monica.ui.password.ComposableSingletons$PasswordTopActionsMenuKt.lambda-7.<anonymous> (PasswordTopActionsMenu.kt:145)");
            }
            // The mask 262142, which is 2^18 - 2, defaults each argument after the label string.
            JavaComposeBridge.Text(StringResources_androidKt.stringResource(ResourceIds.fourthActionLabel, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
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
