/*
 * Draws the back-arrow icon, with its label read from the back string resource, for the passkey
 * detail screen. It is reached through PasskeyDetailComposables.lambda1.
 */
package app.ui.screens;

import app.monica.content.ResourceIds;

import kotlin.Unit;

import androidx.compose.material.icons.Icons;

import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;

import kotlin.jvm.functions.Function2;

import androidx.compose.material3.IconKt;

import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import app.ui.JavaComposeBridge;

final class PasskeyDetailLambda implements Function2 {
    public static final PasskeyDetailLambda INSTANCE = new PasskeyDetailLambda();

    PasskeyDetailLambda() { }

    public final void Content(Composer composer, int changed) {
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((changed & 3) == 2) {
            // For example, changed = 2 gives (2 & 3) == 2, so the composer is asked whether it can
            // skip. Values 0, 1 and 3 always run the body.
            if (composer.getSkipping()) {
                composer.skipToGroupEnd();
                return;
            }
        }
        if (ComposerKt.isTraceInProgress()) {
            // This key must equal the one passed to composableLambdaInstance in
            // PasskeyDetailComposables.
            ComposerKt.traceEventStart(-1668464105, changed, -1, "raltatix.ru.monica.ui.screens.ComposableSingletons$PasskeyDetailScreenKt.lambda-1.<anonymous> (PasskeyDetailScreen.kt:83)");
        }
        // The auto-mirrored ArrowBack is used here, unlike the default ArrowBack in
        // PaymentIconLambda.
        JavaComposeBridge.Icon(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), StringResources_androidKt.stringResource(ResourceIds.back, composer, 0), null, 0L, composer, 0, 12);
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
