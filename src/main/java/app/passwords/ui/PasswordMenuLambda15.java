/*
 * Renders one menu label built from two string resources, eighthActionLabel and
 * eighthActionDetail, joined by a single space and shown with the bridge's Text call.
 */
package app.passwords.ui;

import app.monica.content.ResourceIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui.JavaComposeBridge;

import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

final class PasswordMenuLambda15 implements Function2 {
    public static final PasswordMenuLambda15 instance = new PasswordMenuLambda15();

    public final void render(Composer composer, int changed) {
        // Skipping needs both changed & 3 == 2, meaning not forced and nothing changed, and a
        // composer in skipping mode. With changed = 0, both lookups run.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                // Key -2128540411 equals the key registered for menuLambda15.
                ComposerKt.traceEventStart(-2128540411, changed, -1, "raltatix.ru.monica.ui.password.ComposableSingletons$PasswordTopActionsMenuKt.lambda-15.<anonymous> (PasswordTopActionsMenu.kt:186)");
            }
            // Both lookups run on every render. For example, a label "A" and a detail "B" give "A
            // B", and an empty detail leaves a trailing space. The mask 262142 defaults every
            // argument after the string.
            JavaComposeBridge.Text(StringResources_androidKt.stringResource(ResourceIds.eighthActionLabel, composer, 0) + " " + StringResources_androidKt.stringResource(ResourceIds.eighthActionDetail, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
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
