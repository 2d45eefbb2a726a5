/*
 * Renders one menu label by resolving the string resource twelfthActionLabel through the composer
 * and displaying it with the bridge's Text call at default styling.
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
 * Carries no state beyond its singleton instance.
 */
final class PasswordMenuLambda23 implements Function2 {
    public static final PasswordMenuLambda23 instance = new PasswordMenuLambda23();

    public final void render(Composer composer, int changed) {
        // changed & 3 == 2 means not forced and unchanged. Only then, and only if the composer is
        // skipping, is the group skipped. For example, changed = 3 renders.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                // Key 904985021 must stay equal to the key used for menuLambda23.
                ComposerKt.traceEventStart(904985021, changed, -1, "raltatix.ru.monica.ui.password.ComposableSingletons$PasswordTopActionsMenuKt.lambda-23.<anonymous> (PasswordTopActionsMenu.kt:263)");
            }
            // The mask 262142 sets bits 1 to 17, so every argument after the label string takes
            // its default.
            JavaComposeBridge.Text(StringResources_androidKt.stringResource(ResourceIds.twelfthActionLabel, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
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
