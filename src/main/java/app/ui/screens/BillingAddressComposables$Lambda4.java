/*
 * Draws the default filled Lock icon with a null content description through
 * JavaComposeBridge.Icon. Recomposition is skipped when allowed, and the draw is traced only
 * during an active trace.
 */
package app.ui.screens;

import app.ui.JavaComposeBridge;

import kotlin.Unit;

import icons.Icons;

import androidx.compose.material.icons.filled.LockKt;

import kotlin.jvm.functions.Function2;

import androidx.compose.material3.IconKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

final class BillingAddressComposables$Lambda4 implements Function2 {
    public static final BillingAddressComposables$Lambda4 INSTANCE = new BillingAddressComposables$Lambda4();

    public final void render(Composer composer, int changed) {
        // For example, changed 2 gives 2 & 3 = 2; with a skipping composer the group is skipped
        // before tracing starts.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-23142910, changed, -1, "raltatix.ru.monica.ui.screens.ComposableSingletons$AddEditBillingAddressScreenKt.lambda-4.<anonymous> (AddEditBillingAddressScreen.kt:345)");
        }
        // The description is null, and 48 and 12 are passed after the composer as written.
        JavaComposeBridge.Icon(LockKt.getLock(Icons.INSTANCE.getDefault()), null, null, 0L, composer, 48, 12);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Casts both generic arguments, so a wrong type throws before drawing; the method then
        // returns Unit.INSTANCE.
        render((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
