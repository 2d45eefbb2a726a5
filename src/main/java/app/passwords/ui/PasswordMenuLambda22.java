/*
 * Draws one menu icon, the filled Settings vector from the default Material set, with no content
 * description. The icon is shown through the bridge's Icon call.
 */
package app.passwords.ui;

import androidx.compose.material.icons.Icons;

import androidx.compose.material.icons.filled.SettingsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui.JavaComposeBridge;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

/**
 * Stateless, so the single instance below is shared.
 */
final class PasswordMenuLambda22 implements Function2 {
    public static final PasswordMenuLambda22 instance = new PasswordMenuLambda22();

    public final void render(Composer composer, int changed) {
        // Skips only when the force bit is clear and the no-change bit is set, and the composer is
        // skipping. For example, changed = 2 can skip.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                // Key 1102303168 pairs this body with menuLambda22.
                ComposerKt.traceEventStart(1102303168, changed, -1, "raltatix.ru.monica.ui.password.ComposableSingletons$PasswordTopActionsMenuKt.lambda-22.<anonymous> (PasswordTopActionsMenu.kt:252)");
            }
            // The flag 48 marks the null description as static. The mask 12 defaults the modifier
            // and tint.
            JavaComposeBridge.Icon(SettingsKt.getSettings(Icons.INSTANCE.getDefault()), null, null, 0L, composer, 48, 12);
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
