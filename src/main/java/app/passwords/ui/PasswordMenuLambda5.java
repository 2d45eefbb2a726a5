/*
 * Renders one menu label by resolving the string resource thirdActionLabel through the composer
 * and showing it with the bridge's Text call, with all other arguments defaulted.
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
 * Has no state, so a single instance is shared.
 */
final class PasswordMenuLambda5 implements Function2 {
    public static final PasswordMenuLambda5 instance = new PasswordMenuLambda5();

    public final void render(Composer composer, int changed) {
        // A masked value of 2 means not forced and unchanged, for example changed = 2, and the
        // group is skipped if the composer is skipping. Otherwise the label renders.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                // Key 40374715 must match the key registered for menuLambda5.
                ComposerKt.traceEventStart(40374715, changed, -1, "raltatix.ru.monica.ui.password.ComposableSingletons$PasswordTopActionsMenuKt.lambda-5.<anonymous> (PasswordTopActionsMenu.kt:137)");
            }
            // In 262142 the bits from 1 to 17 are set, one for each argument after the label, so
            // all of them are defaulted.
            JavaComposeBridge.Text(StringResources_androidKt.stringResource(ResourceIds.thirdActionLabel, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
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
