/*
 * Draws the default, non-mirrored ArrowBack icon, labelled with the back string resource, for the
 * payment screen. It is reached through PaymentComposables.lambda2.
 */
package app.ui.screens;

import app.ui.JavaComposeBridge;

import app.monica.content.ResourceIds;

import kotlin.Unit;

import androidx.compose.material.icons.Icons;

import androidx.compose.material.icons.filled.ArrowBackKt;

import kotlin.jvm.functions.Function2;

import androidx.compose.material3.IconKt;

import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

final class PaymentIconLambda implements Function2 {
    public static final PaymentIconLambda INSTANCE = new PaymentIconLambda();

    PaymentIconLambda() { }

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
            // This key must equal the one used to build lambda2 in PaymentComposables.
            ComposerKt.traceEventStart(1805241038, changed, -1, "raltatix.ru.monica.ui.screens.ComposableSingletons$PaymentScreenKt.lambda-2.<anonymous> (PaymentScreen.kt:46)");
        }
        // Here the arrow comes from Icons.INSTANCE.getDefault(). In PasskeyDetailLambda it comes
        // from Icons.AutoMirrored.Filled, so only that screen's arrow flips in right-to-left
        // layouts.
        JavaComposeBridge.Icon(ArrowBackKt.getArrowBack(Icons.INSTANCE.getDefault()), StringResources_androidKt.stringResource(ResourceIds.back, composer, 0), null, 0L, composer, 0, 12);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The cast is to Number, so any Number type for changed is accepted and narrowed with
        // intValue().
        Content((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
