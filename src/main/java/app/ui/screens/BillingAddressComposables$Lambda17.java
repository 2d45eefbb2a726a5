/*
 * Draws the default filled Label icon with a null content description through
 * JavaComposeBridge.Icon. render skips when allowed, and traces only during an active trace.
 */
package app.ui.screens;

import app.ui.JavaComposeBridge;

import kotlin.Unit;

import icons.Icons;

import androidx.compose.material.icons.filled.LabelKt;

import kotlin.jvm.functions.Function2;

import androidx.compose.material3.IconKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

final class BillingAddressComposables$Lambda17 implements Function2 {
    public static final BillingAddressComposables$Lambda17 INSTANCE = new BillingAddressComposables$Lambda17();

    public final void render(Composer composer, int changed) {
        // Only changed values whose low two bits equal 2 can skip. For example, 2 and 6 can skip,
        // while 1 and 3 always draw.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1751194529, changed, -1, "raltatix.ru.monica.ui.screens.ComposableSingletons$AddEditBillingAddressScreenKt.lambda-17.<anonymous> (AddEditBillingAddressScreen.kt:457)");
        }
        // The content description is null, and the values 48 and 12 follow the composer as
        // written.
        JavaComposeBridge.Icon(LabelKt.getLabel(Icons.INSTANCE.getDefault()), null, null, 0L, composer, 48, 12);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // A non-Composer first argument throws ClassCastException here, before anything is drawn.
        render((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
