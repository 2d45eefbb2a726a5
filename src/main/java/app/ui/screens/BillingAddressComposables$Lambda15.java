/*
 * Draws the default filled Phone icon with a null content description through
 * JavaComposeBridge.Icon. The call is skipped when allowed, and traced only during an active
 * trace.
 */
package app.ui.screens;

import app.ui.JavaComposeBridge;

import kotlin.Unit;

import icons.Icons;

import androidx.compose.material.icons.filled.PhoneKt;

import kotlin.jvm.functions.Function2;

import androidx.compose.material3.IconKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

final class BillingAddressComposables$Lambda15 implements Function2 {
    public static final BillingAddressComposables$Lambda15 INSTANCE = new BillingAddressComposables$Lambda15();

    public final void render(Composer composer, int changed) {
        // A changed value such as 6 also qualifies, since 6 & 3 = 2. Returning here skips the
        // group without opening a trace event.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1676262986, changed, -1, "raltatix.ru.monica.ui.screens.ComposableSingletons$AddEditBillingAddressScreenKt.lambda-15.<anonymous> (AddEditBillingAddressScreen.kt:436)");
        }
        // The icon vector is read from Icons.INSTANCE.getDefault() on each draw. 48 and 12 are
        // passed unchanged after the composer.
        JavaComposeBridge.Icon(PhoneKt.getPhone(Icons.INSTANCE.getDefault()), null, null, 0L, composer, 48, 12);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Unit.INSTANCE satisfies Function2's return type, since render returns nothing.
        render((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
