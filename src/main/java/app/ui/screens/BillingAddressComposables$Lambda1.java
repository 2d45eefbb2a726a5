/*
 * Draws one localized label as a Compose Text built from ResourceIds.lambda1Label. invoke hands
 * the untyped Function2 call to render, which may skip, then opens a trace event, draws and closes
 * the trace event, in that order.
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

final class BillingAddressComposables$Lambda1 implements Function2 {
    public static final BillingAddressComposables$Lambda1 INSTANCE = new BillingAddressComposables$Lambda1();

    public final void render(Composer composer, int changed) {
        // Skips only when the low two bits of changed equal 2 and the composer allows skipping.
        // For example, changed 2 gives 2 & 3 = 2 and may skip, while changed 3 gives 3 and goes on
        // to draw.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(988980759, changed, -1, "raltatix.ru.monica.ui.screens.ComposableSingletons$AddEditBillingAddressScreenKt.lambda-1.<anonymous> (AddEditBillingAddressScreen.kt:335)");
        }
        JavaComposeBridge.Text(StringResources_androidKt.stringResource(ResourceIds.lambda1Label, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // A changed argument that is not a Number fails this cast with ClassCastException before
        // anything is drawn.
        render((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
