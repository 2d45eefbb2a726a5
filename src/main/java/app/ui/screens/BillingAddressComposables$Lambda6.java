/*
 * Draws the localized label ResourceIds.lambda6Label as a Compose Text. render checks whether it
 * can skip, then traces the draw only while a trace is in progress.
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

final class BillingAddressComposables$Lambda6 implements Function2 {
    public static final BillingAddressComposables$Lambda6 INSTANCE = new BillingAddressComposables$Lambda6();

    public final void render(Composer composer, int changed) {
        // The skip path returns before tracing starts. For example, 10 & 3 = 2 qualifies, while 11
        // & 3 = 3 always draws.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(289310656, changed, -1, "raltatix.ru.monica.ui.screens.ComposableSingletons$AddEditBillingAddressScreenKt.lambda-6.<anonymous> (AddEditBillingAddressScreen.kt:364)");
        }
        // Only the resolved string and the composer carry data; the other arguments are nulls,
        // zeros and false, plus the fixed 0, 0 and 262142.
        JavaComposeBridge.Text(StringResources_androidKt.stringResource(ResourceIds.lambda6Label, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Unboxing goes through Number, so any numeric box is accepted and a non-Number throws.
        render((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
