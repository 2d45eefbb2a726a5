/*
 * Draws the default filled Home icon with no content description through JavaComposeBridge.Icon.
 * render skips recomposition when possible, and wraps the draw in a trace event only while tracing
 * runs.
 */
package app.ui.screens;

import app.ui.JavaComposeBridge;

import kotlin.Unit;

import icons.Icons;

import androidx.compose.material.icons.filled.HomeKt;

import kotlin.jvm.functions.Function2;

import androidx.compose.material3.IconKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

final class BillingAddressComposables$Lambda2 implements Function2 {
    public static final BillingAddressComposables$Lambda2 INSTANCE = new BillingAddressComposables$Lambda2();

    public final void render(Composer composer, int changed) {
        // When changed is 2 and the composer is skipping, the group is skipped before any trace
        // event opens, so no traceEventEnd is needed on that path.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(721572633, changed, -1, "raltatix.ru.monica.ui.screens.ComposableSingletons$AddEditBillingAddressScreenKt.lambda-2.<anonymous> (AddEditBillingAddressScreen.kt:336)");
        }
        // 48 and 12 after the composer are passed as given; the description slot is null.
        JavaComposeBridge.Icon(HomeKt.getHome(Icons.INSTANCE.getDefault()), null, null, 0L, composer, 48, 12);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Returns Unit.INSTANCE because Function2 must yield a value.
        render((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
