/*
 * A singleton composable body that draws the default Clear icon, with its content description
 * taken from the settingsSearchIconDescription string resource. invoke casts the Composer, unboxes
 * the int flags and calls render. render either emits the icon, wrapped in trace start and end
 * calls while tracing is active, or skips its group.
 */
package app.ui.screens;

import app.monica.content.ResourceIds;

import kotlin.Unit;

import androidx.compose.material.icons.Icons;

import androidx.compose.material.icons.filled.ClearKt;

import kotlin.jvm.functions.Function2;

import app.ui.JavaComposeBridge;

import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

final class SettingsSearchSupportLambda1 implements Function2 {
    public static final SettingsSearchSupportLambda1 INSTANCE = new SettingsSearchSupportLambda1();

    public final void render(Composer composer, int i) {
        // Skip when the inputs are unchanged and the composer allows skipping.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-937276259, i, -1, "raltatix.ru.monica.ui.screens.ComposableSingletons$SettingsSearchSupportKt.lambda-1.<anonymous> (SettingsSearchSupport.kt:53)");
            }
            // The description is looked up through stringResource on each pass that reaches this
            // line, so it is resolved against the current configuration every time.
            JavaComposeBridge.Icon(ClearKt.getClear(Icons.INSTANCE.getDefault()), StringResources_androidKt.stringResource(ResourceIds.settingsSearchIconDescription, composer, 0), null, 0L, composer, 0, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        render((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }
}
