/*
 * Draws a localized Compose Text from ResourceIds.lambda5Label. invoke adapts the generic call to
 * render, which may skip and otherwise draws within an optional trace event.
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

final class BillingAddressComposables$Lambda5 implements Function2 {
    public static final BillingAddressComposables$Lambda5 INSTANCE = new BillingAddressComposables$Lambda5();

    public final void render(Composer composer, int changed) {
        // Skips only when changed & 3 equals 2 and the composer reports skipping. For example,
        // changed 2 can skip, while changed 0 draws.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1773432801, changed, -1, "raltatix.ru.monica.ui.screens.ComposableSingletons$AddEditBillingAddressScreenKt.lambda-5.<anonymous> (AddEditBillingAddressScreen.kt:353)");
        }
        // The label is resolved through the composer first. Every other Text argument is a
        // placeholder except the trailing 0, 0 and 262142.
        JavaComposeBridge.Text(StringResources_androidKt.stringResource(ResourceIds.lambda5Label, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // A non-Number changed argument throws ClassCastException here.
        render((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
