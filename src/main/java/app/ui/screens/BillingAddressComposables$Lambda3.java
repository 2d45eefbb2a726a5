/*
 * Draws the localized label ResourceIds.lambda3Label as a Compose Text. render skips when it can,
 * and otherwise draws inside a trace event that is opened only while tracing is active.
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

final class BillingAddressComposables$Lambda3 implements Function2 {
    public static final BillingAddressComposables$Lambda3 INSTANCE = new BillingAddressComposables$Lambda3();

    public final void render(Composer composer, int changed) {
        // Only the low two bits of changed are tested. For example, 6 & 3 = 2 can skip, while 7 &
        // 3 = 3 always draws.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-741971584, changed, -1, "raltatix.ru.monica.ui.screens.ComposableSingletons$AddEditBillingAddressScreenKt.lambda-3.<anonymous> (AddEditBillingAddressScreen.kt:344)");
        }
        // Besides the label and the composer, every Text argument is a null, zero or false
        // placeholder, followed by the fixed 0, 0 and 262142.
        JavaComposeBridge.Text(StringResources_androidKt.stringResource(ResourceIds.lambda3Label, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // A changed argument that is not a Number fails this cast, so render is never reached.
        render((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
