/*
 * Draws the default Delete icon with no content description, tinted with the error color of the
 * current MaterialTheme color scheme. BankCardCardSingletons exposes INSTANCE as lambda7 under key
 * 812608534, which is also the traceEventStart key below. invoke converts the changed argument to
 * an int, calls Content and returns Unit.INSTANCE.
 */
package app.ui.components;

import androidx.compose.material.icons.Icons;

import app.ui.JavaComposeBridge;

import kotlin.Unit;

import androidx.compose.material.icons.filled.DeleteKt;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.ComposerKt;

final class BankCardCardSingletons$CheckIconContent implements Function2 {
    /**
     * The class is stateless, so a single instance is shared by every caller.
     */
    public static final BankCardCardSingletons$CheckIconContent INSTANCE = new BankCardCardSingletons$CheckIconContent();

    public final void Content(androidx.compose.runtime.Composer composer, int changed) {
        // The body skips only when (changed & 3) == 2 and composer.getSkipping() returns true. A changed
        // value with bit 0 set always renders.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(812608534, changed, -1, "raltatix.ru.monica.ui.components.ComposableSingletons$BankCardCardKt.lambda-7.<anonymous> (BankCardCard.kt:250)");
        }
        // The error color is resolved from the composer's theme on each run, so it tracks the
        // MaterialTheme in effect where the icon is placed.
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
