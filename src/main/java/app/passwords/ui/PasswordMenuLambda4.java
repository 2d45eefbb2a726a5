/*
 * Draws one menu icon, the filled DriveFileMove vector from the default Material set, with no
 * content description. The icon is passed to the bridge's Icon call.
 */
package app.passwords.ui;

import androidx.compose.material.icons.Icons;

import androidx.compose.material.icons.filled.DriveFileMoveKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui.JavaComposeBridge;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

final class PasswordMenuLambda4 implements Function2 {
    public static final PasswordMenuLambda4 instance = new PasswordMenuLambda4();

    public final void render(Composer composer, int changed) {
        // Skips when changed & 3 is 2, meaning not forced and unchanged, and the composer is
        // skipping. For example, changed = 0 always draws.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                // Key -294214650 mirrors the key of menuLambda4.
                ComposerKt.traceEventStart(-294214650, changed, -1, "raltatix.ru.monica.ui.password.ComposableSingletons$PasswordTopActionsMenuKt.lambda-4.<anonymous> (PasswordTopActionsMenu.kt:129)");
            }
            // The flag 48 marks the description as static. The mask 12 sets bits 2 and 3,
            // defaulting the modifier and tint.
            JavaComposeBridge.Icon(DriveFileMoveKt.getDriveFileMove(Icons.INSTANCE.getDefault()), null, null, 0L, composer, 48, 12);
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
