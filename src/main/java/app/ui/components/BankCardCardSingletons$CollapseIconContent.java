/*
 * Renders the default InsertPhoto icon with a null content description. BankCardCardSingletons
 * wraps INSTANCE as lambda5 under key 498641769, the same key used for tracing here, so the two
 * change together. invoke turns the changed argument into an int, calls Content and returns
 * Unit.INSTANCE.
 */
package app.ui.components;

import androidx.compose.material.icons.Icons;

import app.ui.JavaComposeBridge;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.ComposerKt;

final class BankCardCardSingletons$CollapseIconContent implements Function2 {
    /**
     * The class holds no state, so one instance is enough.
     */
    public static final BankCardCardSingletons$CollapseIconContent INSTANCE = new BankCardCardSingletons$CollapseIconContent();

    public final void Content(androidx.compose.runtime.Composer composer, int changed) {
        // The body is skipped only when (changed & 3) == 2 and composer.getSkipping() returns true. For
        // example, changed 1 or 3 always renders.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(498641769, changed, -1, "raltatix.ru.monica.ui.components.ComposableSingletons$BankCardCardKt.lambda-5.<anonymous> (BankCardCard.kt:235)");
        }
        JavaComposeBridge.Icon(androidx.compose.material.icons.filled.InsertPhotoKt.getInsertPhoto(Icons.INSTANCE.getDefault()), null, null, 0L, composer, 48, 12);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Content does the drawing; this Function2 entry point only unboxes the arguments it
        // receives.
        Content((androidx.compose.runtime.Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
