/*
 * Draws a localized Compose Text from ResourceIds.lambda18Label. invoke turns the generic
 * Function2 call into a typed render call, which may skip, then traces and draws.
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

final class BillingAddressComposables$Lambda18 implements Function2 {
    public static final BillingAddressComposables$Lambda18 INSTANCE = new BillingAddressComposables$Lambda18();

    public final void render(Composer composer, int changed) {
        // Skips only when both hold: changed & 3 equals 2, and the composer reports skipping. For
        // example, changed 2 skips on a skipping composer, while changed 3 draws.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1244779951, changed, -1, "raltatix.ru.monica.ui.screens.ComposableSingletons$AddEditBillingAddressScreenKt.lambda-18.<anonymous> (AddEditBillingAddressScreen.kt:476)");
        }
        // Only the resolved label and the composer carry data into Text. The remaining arguments
        // are nulls, zeros and false, and the trailing 0, 0 and 262142 are passed exactly as
        // written.
        JavaComposeBridge.Text(StringResources_androidKt.stringResource(ResourceIds.lambda18Label, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Function2 needs a returned value, so Unit.INSTANCE is returned after render completes.
        render((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
