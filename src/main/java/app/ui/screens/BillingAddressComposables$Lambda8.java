/*
 * Draws the localized label ResourceIds.lambda8Label as a Compose Text. invoke unboxes the
 * arguments for render, which may skip, then draws inside an optional trace event.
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

final class BillingAddressComposables$Lambda8 implements Function2 {
    public static final BillingAddressComposables$Lambda8 INSTANCE = new BillingAddressComposables$Lambda8();

    public final void render(Composer composer, int changed) {
        // Only values whose low two bits are 2 can skip. For example, 2 and 6 qualify, while 1 and
        // 3 always draw.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1526745252, changed, -1, "raltatix.ru.monica.ui.screens.ComposableSingletons$AddEditBillingAddressScreenKt.lambda-8.<anonymous> (AddEditBillingAddressScreen.kt:384)");
        }
        // The label string is resolved with the current composer before it is passed to Text,
        // alongside placeholders and the fixed 0, 0 and 262142.
        JavaComposeBridge.Text(StringResources_androidKt.stringResource(ResourceIds.lambda8Label, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // A non-Number changed argument fails the cast, so render never runs.
        render((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
