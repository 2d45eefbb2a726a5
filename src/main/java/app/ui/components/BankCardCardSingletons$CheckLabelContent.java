/*
 * Shows one line of text read from ResourceIds.confirmLabel and passes null or zero for the other
 * Text arguments. BankCardCardSingletons holds INSTANCE as lambda6 under key 433984467, which
 * matches the traceEventStart key here. invoke narrows the changed argument to an int, runs
 * Content and returns Unit.INSTANCE.
 */
package app.ui.components;

import app.ui.JavaComposeBridge;

import kotlin.Unit;

import app.monica.content.ResourceIds;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.runtime.ComposerKt;

final class BankCardCardSingletons$CheckLabelContent implements Function2 {
    public static final BankCardCardSingletons$CheckLabelContent INSTANCE = new BankCardCardSingletons$CheckLabelContent();

    public final void Content(androidx.compose.runtime.Composer composer, int changed) {
        // The body skips only when bit 1 is set, bit 0 is clear, and composer.getSkipping() returns true.
        // Any changed value with bit 0 set always renders.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(433984467, changed, -1, "raltatix.ru.monica.ui.components.ComposableSingletons$BankCardCardKt.lambda-6.<anonymous> (BankCardCard.kt:244)");
        }
        // The label string comes from stringResource on each run that is not skipped.
        JavaComposeBridge.Text(StringResources_androidKt.stringResource(ResourceIds.confirmLabel, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // A changed argument that is not a Number makes the cast throw ClassCastException.
        Content((androidx.compose.runtime.Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
