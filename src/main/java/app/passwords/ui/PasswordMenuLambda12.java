/*
 * Draws one menu icon, the filled FilterList vector from the default Material set, with a null
 * content description. The icon is shown through the bridge's Icon call.
 */
package app.passwords.ui;

import androidx.compose.material.icons.Icons;

import androidx.compose.material.icons.filled.FilterListKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui.JavaComposeBridge;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

final class PasswordMenuLambda12 implements Function2 {
    public static final PasswordMenuLambda12 instance = new PasswordMenuLambda12();

    public final void render(Composer composer, int changed) {
        // Skips only when changed & 3 gives 2, meaning not forced and unchanged, and the composer
        // is skipping. For example, changed = 2 can skip, but changed = 0 always draws.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                // The key 1092852159 mirrors the one given to menuLambda12, so the two must change
                // together.
                ComposerKt.traceEventStart(1092852159, changed, -1, "raltatix.ru.monica.ui.password.ComposableSingletons$PasswordTopActionsMenuKt.lambda-12.<anonymous> (PasswordTopActionsMenu.kt:162)");
            }
            // The flag 48 marks the null description as static. The mask 12, which is 0b1100,
            // defaults the modifier and tint arguments.
            JavaComposeBridge.Icon(FilterListKt.getFilterList(Icons.INSTANCE.getDefault()), null, null, 0L, composer, 48, 12);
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
