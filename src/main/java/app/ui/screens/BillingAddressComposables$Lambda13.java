/*
 * Draws the default filled Email icon with no content description through JavaComposeBridge.Icon.
 * Recomposition is skipped when allowed, and the draw is traced only while a trace is running.
 */
package app.ui.screens;

import app.ui.JavaComposeBridge;

import kotlin.Unit;

import icons.Icons;

import androidx.compose.material.icons.filled.EmailKt;

import kotlin.jvm.functions.Function2;

import androidx.compose.material3.IconKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

final class BillingAddressComposables$Lambda13 implements Function2 {
    public static final BillingAddressComposables$Lambda13 INSTANCE = new BillingAddressComposables$Lambda13();

    public final void render(Composer composer, int changed) {
        // With changed at 2 (2 & 3 = 2) and a skipping composer, the method returns before tracing
        // begins, so no trace event is left open.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(88361377, changed, -1, "raltatix.ru.monica.ui.screens.ComposableSingletons$AddEditBillingAddressScreenKt.lambda-13.<anonymous> (AddEditBillingAddressScreen.kt:426)");
        }
        // The description argument is null, and 48 and 12 are passed as given after the composer.
        JavaComposeBridge.Icon(EmailKt.getEmail(Icons.INSTANCE.getDefault()), null, null, 0L, composer, 48, 12);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Returns Unit.INSTANCE because Function2 must produce a value.
        render((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
