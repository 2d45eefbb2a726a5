package app.ui.components;

import androidx.compose.material.icons.Icons;

import app.ui.JavaComposeBridge;

import kotlin.Unit;

import app.monica.content.ResourceIds;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.runtime.ComposerKt;

final class BankCardCardSingletons$CardIconContent implements Function2 {
    public static final BankCardCardSingletons$CardIconContent INSTANCE = new BankCardCardSingletons$CardIconContent();

    public final void Content(androidx.compose.runtime.Composer composer, int changed) {
        // (changed & 3) == 2 means bit 0 is clear and bit 1 is set. It skips only when
        // composer.getSkipping() also returns true, so changed values of 1 or 3 always run the body.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(424058858, changed, -1, "raltatix.ru.monica.ui.components.ComposableSingletons$BankCardCardKt.lambda-1.<anonymous> (BankCardCard.kt:181)");
        }
        // The icon is given ResourceIds.creditCardDescription as its description string.
        JavaComposeBridge.Icon(androidx.compose.material.icons.filled.InfoKt.getInfo(Icons.INSTANCE.getDefault()), StringResources_androidKt.stringResource(ResourceIds.creditCardDescription, composer, 0), null, 0L, composer, 0, 12);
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
