/*
 * Draws one localized label as a Compose Text from ResourceIds.lambda10Label. render may skip,
 * then traces the draw only while a trace is running; invoke adapts the generic Function2 call to
 * it.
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

final class BillingAddressComposables$Lambda10 implements Function2 {
    /**
     * One shared instance is enough because the class holds no other fields.
     * BillingAddressComposables wraps this object once in its lambda10 field.
     */
    public static final BillingAddressComposables$Lambda10 INSTANCE = new BillingAddressComposables$Lambda10();

    public final void render(Composer composer, int changed) {
        // The skip path returns before any trace event is opened, so it needs no traceEventEnd. A
        // changed value of 6 also skips, since 6 & 3 = 2.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1818414469, changed, -1, "raltatix.ru.monica.ui.screens.ComposableSingletons$AddEditBillingAddressScreenKt.lambda-10.<anonymous> (AddEditBillingAddressScreen.kt:405)");
        }
        JavaComposeBridge.Text(StringResources_androidKt.stringResource(ResourceIds.lambda10Label, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        render((Composer) composer, ((Number) changed).intValue());
        // Function2 must return a value, so Unit.INSTANCE stands in for the void result of render.
        return Unit.INSTANCE;
    }
}
