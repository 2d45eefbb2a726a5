/*
 * Shows a single text line from ResourceIds.expandLabel, with null or zero for the remaining Text
 * arguments. BankCardCardSingletons wraps INSTANCE as lambda2 under key 1266525733, the same key
 * given to traceEventStart below. invoke unboxes the changed value, runs Content and returns
 * Unit.INSTANCE.
 */
package app.ui.components;

import app.ui.JavaComposeBridge;

import kotlin.Unit;

import app.monica.content.ResourceIds;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.runtime.ComposerKt;

final class BankCardCardSingletons$ExpandLabelContent implements Function2 {
    /**
     * A single stateless instance is shared by every caller.
     */
    public static final BankCardCardSingletons$ExpandLabelContent INSTANCE = new BankCardCardSingletons$ExpandLabelContent();

    public final void Content(androidx.compose.runtime.Composer composer, int changed) {
        // The body is skipped only when bit 0 of changed is clear, bit 1 is set, and composer.getSkipping()
        // returns true. For example, changed 2 may skip, but 3 never does.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1266525733, changed, -1, "raltatix.ru.monica.ui.components.ComposableSingletons$BankCardCardKt.lambda-2.<anonymous> (BankCardCard.kt:212)");
        }
        // stringResource is called with the composer, so the text is read during composition each
        // time the body runs.
        JavaComposeBridge.Text(StringResources_androidKt.stringResource(ResourceIds.expandLabel, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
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
