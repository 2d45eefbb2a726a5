/*
 * Draws the payment screen's title text from the payment_title string resource. It is reached
 * through PaymentComposables.lambda1.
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

final class PaymentTitleLambda implements Function2 {
    public static final PaymentTitleLambda INSTANCE = new PaymentTitleLambda();

    PaymentTitleLambda() { }

    public final void Content(Composer composer, int changed) {
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((changed & 3) == 2) {
            if (composer.getSkipping()) {
                composer.skipToGroupEnd();
                return;
            }
        }
        // The body sits between two ComposerKt.isTraceInProgress() checks; keep ComposerKt.o and ComposerKt.n
        // paired under the same check.
        if (ComposerKt.isTraceInProgress()) {
            // This key must equal the one used to build lambda1 in PaymentComposables.
            ComposerKt.traceEventStart(-786675858, changed, -1, "raltatix.ru.monica.ui.screens.ComposableSingletons$PaymentScreenKt.lambda-1.<anonymous> (PaymentScreen.kt:43)");
        }
        // Only the text is supplied. Every other styling argument is passed as null, zero or
        // false.
        JavaComposeBridge.Text(StringResources_androidKt.stringResource(ResourceIds.payment_title, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // changed only needs to be a Number, because intValue() narrows it to int.
        Content((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
