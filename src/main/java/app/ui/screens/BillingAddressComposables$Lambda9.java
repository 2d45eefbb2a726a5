/*
 * Draws a localized Compose Text from ResourceIds.lambda9Label. render skips when the composer
 * allows it, and wraps the draw in a trace event only while tracing is active.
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

final class BillingAddressComposables$Lambda9 implements Function2 {
    public static final BillingAddressComposables$Lambda9 INSTANCE = new BillingAddressComposables$Lambda9();

    public final void render(Composer composer, int changed) {
        // Skips only when changed & 3 equals 2 and the composer reports skipping. For example,
        // changed 2 skips, while changed 1 draws.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-879647547, changed, -1, "raltatix.ru.monica.ui.screens.ComposableSingletons$AddEditBillingAddressScreenKt.lambda-9.<anonymous> (AddEditBillingAddressScreen.kt:392)");
        }
        // Only the resolved label and the composer carry data into Text. All the other arguments
        // are null, zero or false, followed by 0, 0 and 262142 as written.
        JavaComposeBridge.Text(StringResources_androidKt.stringResource(ResourceIds.lambda9Label, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Unboxes changed through Number; any other type throws ClassCastException.
        render((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
