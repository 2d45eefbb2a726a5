/*
 * Draws the default Delete icon with no content description, tinted with the error color of the
 * MaterialTheme color scheme in effect. BillingAddressCardSingletons exposes INSTANCE as lambda2
 * under key -1465595118, the key also given to traceEventStart here, so the two must change
 * together. invoke unboxes the changed argument, runs Content and returns Unit.INSTANCE.
 */
package app.ui.components;

import androidx.compose.material.icons.Icons;

import app.ui.JavaComposeBridge;

import kotlin.Unit;

import androidx.compose.material.icons.filled.DeleteKt;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.ComposerKt;

final class BillingAddressCardSingletons$CheckIconContent implements Function2 {
    /**
     * The class has no fields, so one instance serves every use.
     */
    public static final BillingAddressCardSingletons$CheckIconContent INSTANCE = new BillingAddressCardSingletons$CheckIconContent();

    public final void Content(androidx.compose.runtime.Composer composer, int changed) {
        // The body skips only when bit 1 is set, bit 0 is clear, and composer.getSkipping() returns true.
        // Any changed value with bit 0 set always renders.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1465595118, changed, -1, "raltatix.ru.monica.ui.components.ComposableSingletons$BillingAddressCardKt.lambda-2.<anonymous> (BillingAddressCard.kt:196)");
        }
        // The color scheme is read through the composer each time the body runs.
        JavaComposeBridge.Icon(DeleteKt.getDelete(Icons.INSTANCE.getDefault()), null, null, JavaComposeBridge.error(androidx.compose.material3.MaterialTheme.INSTANCE.getColorScheme(composer, androidx.compose.material3.MaterialTheme.$stable)), composer, 48, 4);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Content((androidx.compose.runtime.Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
