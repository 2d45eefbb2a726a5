/*
 * Draws the default CheckCircleOutline icon in the theme's primary color as a stateless singleton
 * Function2, which EntryTypeChipSingletons wraps under key -1430212056. The icon call is the same
 * as in the two CardWalletAddTopBars lambdas.
 */
package app.ui.components;

import androidx.compose.material.icons.filled.CheckCircleOutlineKt;
import androidx.compose.material.icons.Icons;


import kotlin.jvm.functions.Function2;

import androidx.compose.material3.MaterialTheme;
import app.ui.JavaComposeBridge;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

final class EntryTypeChipLambda1 implements Function2 {
    public static final EntryTypeChipLambda1 INSTANCE = new EntryTypeChipLambda1();

    public final void Content(Composer composer, int changed) {
        // Skipped only when changed & 3 equals 2 and composer.getSkipping() is true. For example, 6
        // qualifies, but 4 does not.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1430212056, changed, -1, "raltatix.ru.monica.ui.components.ComposableSingletons$EntryTypeChipKt.lambda-1.<anonymous> (EntryTypeChip.kt:166)");
            }
            // The call passes a null content description, a primary tint from the composer's color
            // scheme, and flags 48 and 4, the same pair DocumentCardLambda7 uses with its error
            // tint.
            JavaComposeBridge.Icon(CheckCircleOutlineKt.getCheckCircleOutline(Icons.INSTANCE.getDefault()), null, null, JavaComposeBridge.primary(MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable)), composer, 48, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    /**
     * Casts composer to Composer and reads changed through Number.intValue, so an argument of the
     * wrong type throws ClassCastException.
     */
    @Override
    public Object invoke(Object composer, Object changed) {
        Content((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
