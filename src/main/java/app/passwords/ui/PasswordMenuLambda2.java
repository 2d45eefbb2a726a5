/*
 * Draws one menu icon, the filled Edit vector from the default Material set, with no content
 * description. The icon is shown through the bridge's Icon call.
 */
package app.passwords.ui;

import androidx.compose.material.icons.Icons;

import androidx.compose.material.icons.filled.EditKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui.JavaComposeBridge;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

final class PasswordMenuLambda2 implements Function2 {
    public static final PasswordMenuLambda2 instance = new PasswordMenuLambda2();

    public final void render(Composer composer, int changed) {
        // Skips when changed & 3 equals 2, meaning not forced and unchanged, and the composer is
        // skipping. For example, changed = 2 can skip, while changed = 3 redraws.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                // Key -480106403 mirrors menuLambda2's key, so the two must be kept identical.
                ComposerKt.traceEventStart(-480106403, changed, -1, "raltatix.ru.monica.ui.password.ComposableSingletons$PasswordTopActionsMenuKt.lambda-2.<anonymous> (PasswordTopActionsMenu.kt:119)");
            }
            // The flag 48 marks the null description as static. The mask 12 leaves the modifier
            // and tint at their defaults.
            JavaComposeBridge.Icon(EditKt.getEdit(Icons.INSTANCE.getDefault()), null, null, 0L, composer, 48, 12);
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
