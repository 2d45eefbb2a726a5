/*
 * Draws one localized Compose Text from ResourceIds.lambda7Label. render skips recomposition when
 * allowed, and otherwise draws between trace calls that run only during an active trace.
 */
package app.ui.screens;

import app.ui.JavaComposeBridge;

import app.monica.content.ResourceIds;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.material3.TextKt;

import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

final class BillingAddressComposables$Lambda7 implements Function2 {
    public static final BillingAddressComposables$Lambda7 INSTANCE = new BillingAddressComposables$Lambda7();

    public final void render(Composer composer, int changed) {
        // For example, changed 2 with a skipping composer skips the group; changed 3 draws even
        // when the composer could skip.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1003547415, changed, -1, "raltatix.ru.monica.ui.screens.ComposableSingletons$AddEditBillingAddressScreenKt.lambda-7.<anonymous> (AddEditBillingAddressScreen.kt:372)");
        }
        // Besides the label and the composer, the Text arguments are null, zero or false
        // placeholders, ending with 0, 0 and 262142 as written.
        JavaComposeBridge.Text(StringResources_androidKt.stringResource(ResourceIds.lambda7Label, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // A first argument that is not a Composer throws ClassCastException before anything is
        // drawn.
        render((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
