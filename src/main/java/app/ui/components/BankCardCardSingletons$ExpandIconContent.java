/*
 * Draws the default InstallMobile icon with a null content description. BankCardCardSingletons
 * wraps it as lambda3 under key -2028621336, the key its traceEventStart call also uses. invoke
 * casts the changed argument to Number, takes its int value, calls Content and returns
 * Unit.INSTANCE.
 */
package app.ui.components;

import androidx.compose.material.icons.Icons;

import app.ui.JavaComposeBridge;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.ComposerKt;

final class BankCardCardSingletons$ExpandIconContent implements Function2 {
    /**
     * The class has no fields, so this single shared instance carries no per-call state.
     */
    public static final BankCardCardSingletons$ExpandIconContent INSTANCE = new BankCardCardSingletons$ExpandIconContent();

    public final void Content(androidx.compose.runtime.Composer composer, int changed) {
        // The skip needs (changed & 3) == 2 and composer.getSkipping() to return true. Any value with bit 0
        // set always renders.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2028621336, changed, -1, "raltatix.ru.monica.ui.components.ComposableSingletons$BankCardCardKt.lambda-3.<anonymous> (BankCardCard.kt:218)");
        }
        JavaComposeBridge.Icon(androidx.compose.material.icons.filled.InstallMobileKt.getInstallMobile(Icons.INSTANCE.getDefault()), null, null, 0L, composer, 48, 12);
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
