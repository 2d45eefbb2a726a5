/*
 * A composable body that shows the text of the ResourceIds.webDavOpenTitle string resource. It
 * skips its group when the change mask and the composer allow it.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui.JavaComposeBridge;

import app.monica.content.ResourceIds;

final class WebDavLambda1 implements Function2 {
    public static final WebDavLambda1 INSTANCE = new WebDavLambda1();

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // For example, a mask of 2 with a skipping composer returns here, and nothing is drawn or
        // traced.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-844084477, changed, -1, "raltatix.ru.monica.ui.screens.ComposableSingletons$MdbxWebDavOpenScreenKt.lambda-1.<anonymous> (MdbxWebDavOpenScreen.kt:136)");
        }
        // Only the string and the composer carry values. Every argument between them is null, zero
        // or false, and the last three are ints.
        JavaComposeBridge.Text(StringResources_androidKt.stringResource(ResourceIds.webDavOpenTitle, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
