/*
 * Draws the localized label from ResourceIds.lambda14Label as a Compose Text. invoke unboxes the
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

final class BillingAddressComposables$Lambda14 implements Function2 {
    public static final BillingAddressComposables$Lambda14 INSTANCE = new BillingAddressComposables$Lambda14();

    public final void render(Composer composer, int changed) {
        // Skipping needs both conditions: the low two bits of changed equal 2, and the composer
        // reports skipping. For example, changed 3 (3 & 3 = 3) draws even if the composer could
        // skip.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1923325368, changed, -1, "raltatix.ru.monica.ui.screens.ComposableSingletons$AddEditBillingAddressScreenKt.lambda-14.<anonymous> (AddEditBillingAddressScreen.kt:435)");
        }
        // Besides the resolved label and the composer, every argument is a null, zero or false
        // placeholder, followed by the fixed values 0, 0 and 262142.
        JavaComposeBridge.Text(StringResources_androidKt.stringResource(ResourceIds.lambda14Label, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // A null or non-Number changed argument throws here, so render never runs.
        render((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
