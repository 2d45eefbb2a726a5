/*
 * Renders one menu label by resolving the string resource secondActionLabel through the composer
 * and showing it with the bridge's Text call at default styling.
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
 * Stateless, so the one shared instance serves every call.
 */
final class PasswordMenuLambda3 implements Function2 {
    public static final PasswordMenuLambda3 instance = new PasswordMenuLambda3();

    public final void render(Composer composer, int changed) {
        // Skips only when bit 0 (force) is clear, bit 1 is set and the composer is skipping. For
        // example, changed = 2 can skip, while changed = 3 cannot.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                // Key -449826007 equals the key under which menuLambda3 is registered.
                ComposerKt.traceEventStart(-449826007, changed, -1, "raltatix.ru.monica.ui.password.ComposableSingletons$PasswordTopActionsMenuKt.lambda-3.<anonymous> (PasswordTopActionsMenu.kt:128)");
            }
            // The mask 262142 marks each of the seventeen arguments after the string as defaulted.
            JavaComposeBridge.Text(StringResources_androidKt.stringResource(ResourceIds.secondActionLabel, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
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
