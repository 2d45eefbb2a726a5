/*
 * Draws a localized Compose Text with the string ResourceIds.lambda16Label. render checks for a
 * skip first, then opens a trace event only if tracing is active, draws, and closes it under the
 * same check.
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

final class BillingAddressComposables$Lambda16 implements Function2 {
    public static final BillingAddressComposables$Lambda16 INSTANCE = new BillingAddressComposables$Lambda16();

    public final void render(Composer composer, int changed) {
        // For example, changed 2 with a skipping composer skips, while changed 0 (0 & 3 = 0)
        // always draws.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1824944093, changed, -1, "raltatix.ru.monica.ui.screens.ComposableSingletons$AddEditBillingAddressScreenKt.lambda-16.<anonymous> (AddEditBillingAddressScreen.kt:456)");
        }
        // The label is resolved with the current composer before it is passed to Text. All the
        // other Text parameters are placeholders except the trailing 0, 0 and 262142.
        JavaComposeBridge.Text(StringResources_androidKt.stringResource(ResourceIds.lambda16Label, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Unboxes changed through Number, so a non-Number argument throws ClassCastException.
        render((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
