/*
 * Draws the default InstallMobile icon with no content description and the 0L color argument, as a
 * singleton Function2 that DocumentCardSingletons wraps as lambda3 under key 1356892409. Content
 * either skips the group or draws the icon.
 */
package app.ui.components;

import androidx.compose.material.icons.filled.InstallMobileKt;
import app.ui.JavaComposeBridge;


import kotlin.jvm.functions.Function2;

import androidx.compose.material3.IconKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.material.icons.Icons;

import kotlin.Unit;

final class DocumentCardLambda3 implements Function2 {
    public static final DocumentCardLambda3 INSTANCE = new DocumentCardLambda3();

    public final void Content(Composer composer, int changed) {
        // Skipped only when changed & 3 equals 2 and composer.getSkipping() is true. For example, 2
        // qualifies, but 0 does not.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Trace start and end each run only when isTraceInProgress is true. The key 1356892409
            // equals the one DocumentCardSingletons passes to composableLambdaInstance.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1356892409, changed, -1, "raltatix.ru.monica.ui.components.ComposableSingletons$DocumentCardKt.lambda-3.<anonymous> (DocumentCard.kt:197)");
            }
            JavaComposeBridge.Icon(InstallMobileKt.getInstallMobile(Icons.INSTANCE.getDefault()), null, null, 0L, composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    /**
     * changed is read through Number.intValue and composer is cast to Composer, so an argument of
     * the wrong type throws ClassCastException.
     */
    @Override
    public Object invoke(Object composer, Object changed) {
        Content((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
