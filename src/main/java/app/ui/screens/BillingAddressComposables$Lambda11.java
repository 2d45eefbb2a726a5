/*
 * Draws the localized label ResourceIds.lambda11Label as a Compose Text. render skips
 * recomposition when the composer allows it and wraps the draw in a trace event only while tracing
 * is active.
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

final class BillingAddressComposables$Lambda11 implements Function2 {
    public static final BillingAddressComposables$Lambda11 INSTANCE = new BillingAddressComposables$Lambda11();

    public final void render(Composer composer, int changed) {
        // Only changed values whose low two bits are 2 can skip; for example 10 & 3 = 2 qualifies,
        // while 9 & 3 = 1 always draws.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(909051054, changed, -1, "raltatix.ru.monica.ui.screens.ComposableSingletons$AddEditBillingAddressScreenKt.lambda-11.<anonymous> (AddEditBillingAddressScreen.kt:413)");
        }
        // Only the label string and the composer carry data into Text. Every other argument is
        // null, zero or false, and the trailing 0, 0 and 262142 are passed exactly as written.
        JavaComposeBridge.Text(StringResources_androidKt.stringResource(ResourceIds.lambda11Label, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Unboxes changed through Number, so any numeric box type works. A non-Number throws
        // before render runs.
        render((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
