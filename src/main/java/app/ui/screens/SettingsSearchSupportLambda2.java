/*
 * A shared singleton composable body that shows the settingsSearchLabel string resource as Text.
 * Every other argument is null or zero, and Compose may skip the body when its inputs are
 * unchanged.
 */
package app.ui.screens;

import app.monica.content.ResourceIds;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import app.ui.JavaComposeBridge;

import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

final class SettingsSearchSupportLambda2 implements Function2 {
    public static final SettingsSearchSupportLambda2 INSTANCE = new SettingsSearchSupportLambda2();

    public final void render(Composer composer, int i) {
        // Skip when the inputs are unchanged and the composer allows skipping.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            // Trace start and end run only while a trace is in progress. The key passed here is
            // the same one SettingsSearchSupportLambdas registers this body under.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-387705479, i, -1, "raltatix.ru.monica.ui.screens.ComposableSingletons$SettingsSearchSupportKt.lambda-2.<anonymous> (SettingsSearchSupport.kt:63)");
            }
            JavaComposeBridge.Text(StringResources_androidKt.stringResource(ResourceIds.settingsSearchLabel, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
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
