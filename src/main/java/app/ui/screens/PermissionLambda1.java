/*
 * Renders one Text showing the string from ResourceIds.screenTitle, exposed as a stateless
 * Function2 singleton that PermissionComposables wraps as lambda1.
 */
package app.ui.screens;

import app.monica.content.ResourceIds;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import app.ui.JavaComposeBridge;

import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

final class PermissionLambda1 implements Function2 {
    public static final PermissionLambda1 INSTANCE = new PermissionLambda1();

    PermissionLambda1() {
    }

    /**
     * Only the low two bits of $changed decide skipping: $changed = 2 gives 2 & 3 = 2, so the
     * group may be skipped, while 0, 1 or 3 falls through and renders.
     */
    public final void render(Composer $composer, int $changed) {
        // Nothing changed and skipping is allowed: skip this group.
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            // The start and end trace calls use the same guard, so they pair up whenever tracing
            // is on.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(822258977, $changed, -1, "raltatix.ru.monica.ui.screens.ComposableSingletons$PermissionManagementScreenKt.lambda-1.<anonymous> (PermissionManagementScreen.kt:65)");
            }
            // The title is looked up through the composer on every render rather than cached in
            // this singleton.
            JavaComposeBridge.Text(StringResources_androidKt.stringResource(ResourceIds.screenTitle, $composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    @Override
    public Object invoke(Object object, Object object2) {
        // Function2 must return an Object, so render's void result is replaced by Unit.INSTANCE;
        // arguments of the wrong type fail at these casts.
        render((Composer) object, ((Number) object2).intValue());
        return Unit.INSTANCE;
    }
}
