/*
 * Draws one menu icon, the filled Sort vector from the default Material set, with no content
 * description. The icon is passed to the bridge's Icon call.
 */
package app.passwords.ui;

import androidx.compose.material.icons.Icons;

import androidx.compose.material.icons.filled.SortKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui.JavaComposeBridge;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

final class PasswordMenuLambda8 implements Function2 {
    public static final PasswordMenuLambda8 instance = new PasswordMenuLambda8();

    public final void render(Composer composer, int changed) {
        // Skips only when the masked value is 2, meaning not forced and unchanged, and the
        // composer is skipping. For example, changed = 2 can skip.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                // Key 1960779521 must match the key registered for menuLambda8.
                ComposerKt.traceEventStart(1960779521, changed, -1, "raltatix.ru.monica.ui.password.ComposableSingletons$PasswordTopActionsMenuKt.lambda-8.<anonymous> (PasswordTopActionsMenu.kt:146)");
            }
            // The flag 48 makes the null description static. The mask 12 defaults the modifier and
            // tint.
            JavaComposeBridge.Icon(SortKt.getSort(Icons.INSTANCE.getDefault()), null, null, 0L, composer, 48, 12);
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
