/*
 * Shows a single text line read from ResourceIds.collapseLabel, with the other Text arguments null
 * or zero. BankCardCardSingletons registers INSTANCE as lambda4 under key -501178458. That is also
 * the traceEventStart key here, so the two should be changed together. invoke unboxes the changed
 * flags, calls Content and returns Unit.INSTANCE.
 */
package app.ui.components;

import app.ui.JavaComposeBridge;

import kotlin.Unit;

import app.monica.content.ResourceIds;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.runtime.ComposerKt;

final class BankCardCardSingletons$CollapseLabelContent implements Function2 {
    /**
     * There are no fields, so this one instance is shared by all callers.
     */
    public static final BankCardCardSingletons$CollapseLabelContent INSTANCE = new BankCardCardSingletons$CollapseLabelContent();

    public final void Content(androidx.compose.runtime.Composer composer, int changed) {
        // A value of (changed & 3) == 2 together with composer.getSkipping() returning true skips the body.
        // A changed value with bit 0 set always runs it.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-501178458, changed, -1, "raltatix.ru.monica.ui.components.ComposableSingletons$BankCardCardKt.lambda-4.<anonymous> (BankCardCard.kt:229)");
        }
        // The string resource is resolved inside the composition, on every run that is not
        // skipped.
        JavaComposeBridge.Text(StringResources_androidKt.stringResource(ResourceIds.collapseLabel, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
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
