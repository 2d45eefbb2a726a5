/*
 * A composable body that draws the filled VisibilityOff icon, with a description read from
 * ResourceIds.secondaryIconLabel. It pairs with WebDavLambda3, which uses the Visibility icon and
 * a different label.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.VisibilityOffKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui.JavaComposeBridge;

import app.monica.content.ResourceIds;

final class WebDavLambda4 implements Function2 {
    public static final WebDavLambda4 INSTANCE = new WebDavLambda4();

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Skipping happens only when both conditions hold: for example, a mask of 6 with a
        // composer that is not skipping still draws the icon.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(179040615, changed, -1, "raltatix.ru.monica.ui.screens.ComposableSingletons$MdbxWebDavOpenScreenKt.lambda-4.<anonymous> (MdbxWebDavOpenScreen.kt:255)");
        }
        // The label is looked up on every run that is not skipped, through the composer passed in,
        // and then handed to JavaComposeBridge.Icon with the icon.
        JavaComposeBridge.Icon(VisibilityOffKt.getVisibilityOff(Icons.Filled.INSTANCE), StringResources_androidKt.stringResource(ResourceIds.secondaryIconLabel, composer, 0), null, 0L, composer, 0, 12);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
