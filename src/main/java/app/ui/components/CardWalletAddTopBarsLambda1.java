/*
 * Draws the default CheckCircleOutline icon tinted with the theme's primary color, as a stateless
 * singleton Function2 that CardWalletAddTopBarsSingletons wraps. The icon call matches the ones in
 * CardWalletAddTopBarsLambda2 and EntryTypeChipLambda1; only the trace key and trace label differ.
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

final class CardWalletAddTopBarsLambda1 implements Function2 {
    public static final CardWalletAddTopBarsLambda1 INSTANCE = new CardWalletAddTopBarsLambda1();

    public final void Content(Composer composer, int changed) {
        // Skipped only when changed & 3 equals 2 and composer.getSkipping() is true. Values 2 and 6 qualify;
        // 3 does not.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Tracing starts only when isTraceInProgress is true. Its key, 1401502103, is the one
            // CardWalletAddTopBarsSingletons gives composableLambdaInstance for this lambda.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1401502103, changed, -1, "raltatix.ru.monica.ui.components.ComposableSingletons$CardWalletAddTopBarsKt.lambda-1.<anonymous> (CardWalletAddTopBars.kt:171)");
            }
            JavaComposeBridge.Icon(CheckCircleOutlineKt.getCheckCircleOutline(Icons.INSTANCE.getDefault()), null, null, JavaComposeBridge.primary(MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable)), composer, 48, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    /**
     * changed may be any Number because it is read with intValue, so a Long 2 acts as 2. A null
     * changed throws NullPointerException.
     */
    @Override
    public Object invoke(Object composer, Object changed) {
        Content((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
