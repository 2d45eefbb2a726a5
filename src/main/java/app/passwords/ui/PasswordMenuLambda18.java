/*
 * Draws one menu icon, the filled Sync vector from the default Material set, with no content
 * description. The same vector is also used by PasswordMenuLambda16.
 */
package app.passwords.ui;

import androidx.compose.material.icons.Icons;

import androidx.compose.material.icons.filled.SyncKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui.JavaComposeBridge;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

final class PasswordMenuLambda18 implements Function2 {
    public static final PasswordMenuLambda18 instance = new PasswordMenuLambda18();

    public final void render(Composer composer, int changed) {
        // A masked value of 2 together with a skipping composer ends the group early. For example,
        // changed = 0 or 3 always redraws.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                // Key 1235507231 pairs with menuLambda18 and must differ from the key of the other
                // Sync entry.
                ComposerKt.traceEventStart(1235507231, changed, -1, "raltatix.ru.monica.ui.password.ComposableSingletons$PasswordTopActionsMenuKt.lambda-18.<anonymous> (PasswordTopActionsMenu.kt:199)");
            }
            // The flag 48 sets static state for the second argument. The mask 12, with bits 2 and
            // 3 set, defaults the modifier and tint.
            JavaComposeBridge.Icon(SyncKt.getSync(Icons.INSTANCE.getDefault()), null, null, 0L, composer, 48, 12);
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
