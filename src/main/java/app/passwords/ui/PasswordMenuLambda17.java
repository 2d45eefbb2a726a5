/*
 * Renders one menu label from a fixed string literal rather than a string resource, so the text is
 * the same in every locale.
 */
package app.passwords.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui.JavaComposeBridge;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

final class PasswordMenuLambda17 implements Function2 {
    public static final PasswordMenuLambda17 instance = new PasswordMenuLambda17();

    public final void render(Composer composer, int changed) {
        // Skips only when bits 0 and 1 read 0 and 1, meaning not forced and unchanged, and the
        // composer agrees. For example, changed = 2 qualifies.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                // Key 690307484 must match the one given to menuLambda17.
                ComposerKt.traceEventStart(690307484, changed, -1, "raltatix.ru.monica.ui.password.ComposableSingletons$PasswordTopActionsMenuKt.lambda-17.<anonymous> (PasswordTopActionsMenu.kt:198)");
            }
            // Unlike the resource-based labels, the flag 6 (0b110) marks the literal first
            // argument as static. The mask 262142 defaults the other seventeen arguments.
            JavaComposeBridge.Text("同步 MDBX 数据库", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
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
