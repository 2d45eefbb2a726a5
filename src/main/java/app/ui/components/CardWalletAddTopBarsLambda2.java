/*
 * Draws the default CheckCircleOutline icon in the theme's primary color, as one shared instance
 * that CardWalletAddTopBarsSingletons wraps under key 871896198. Content runs the same icon call
 * as CardWalletAddTopBarsLambda1, with a different trace key and label.
 */
package app.ui.components;

import app.ui.JavaComposeBridge;

import androidx.compose.material.icons.Icons;

import androidx.compose.material.icons.filled.CheckCircleOutlineKt;

import kotlin.jvm.functions.Function2;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.IconKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

final class CardWalletAddTopBarsLambda2 implements Function2 {
    public static final CardWalletAddTopBarsLambda2 INSTANCE = new CardWalletAddTopBarsLambda2();

    public final void Content(Composer composer, int changed) {
        // Skipped only when the low two bits of changed equal 2 and composer.getSkipping() is true. For
        // example, 10 & 3 = 2.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(871896198, changed, -1, "raltatix.ru.monica.ui.components.ComposableSingletons$CardWalletAddTopBarsKt.lambda-2.<anonymous> (CardWalletAddTopBars.kt:307)");
            }
            // The tint is JavaComposeBridge.primary of the color scheme read through this
            // composer, and the content description is null.
            JavaComposeBridge.Icon(CheckCircleOutlineKt.getCheckCircleOutline(Icons.INSTANCE.getDefault()), null, null, JavaComposeBridge.primary(MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable)), composer, 48, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    /**
     * A composer that is not a Composer throws ClassCastException, and a null changed throws
     * NullPointerException at intValue.
     */
    @Override
    public Object invoke(Object composer, Object changed) {
        Content((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
