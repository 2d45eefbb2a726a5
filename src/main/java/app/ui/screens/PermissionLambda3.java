/*
 * Renders the default refresh icon, labelled with the ResourceIds.primaryIconLabel string, as a
 * stateless Function2 singleton that PermissionComposables wraps as lambda3 under key -1978810066.
 */
package app.ui.screens;

import app.monica.content.ResourceIds;

import kotlin.Unit;

import androidx.compose.material.icons.Icons;

import androidx.compose.material.icons.filled.RefreshKt;

import kotlin.jvm.functions.Function2;

import app.ui.JavaComposeBridge;

import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

final class PermissionLambda3 implements Function2 {
    public static final PermissionLambda3 INSTANCE = new PermissionLambda3();

    PermissionLambda3() {
    }

    /**
     * With $changed = 6, 6 & 3 = 2, so the group can still be skipped; only the low two bits take
     * part in the skip test.
     */
    public final void render(Composer $composer, int $changed) {
        // Nothing changed and skipping is allowed: skip this group.
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            // This trace key is the negative value also used for lambda3, and the end call is
            // guarded by the same check so the two calls stay paired.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1978810066, $changed, -1, "raltatix.ru.monica.ui.screens.ComposableSingletons$PermissionManagementScreenKt.lambda-3.<anonymous> (PermissionManagementScreen.kt:79)");
            }
            // The vector comes from the shared default icon set, and the label is looked up
            // through the composer on every render rather than stored.
            JavaComposeBridge.Icon(RefreshKt.getRefresh(Icons.INSTANCE.getDefault()), StringResources_androidKt.stringResource(ResourceIds.primaryIconLabel, $composer, 0), null, 0L, $composer, 0, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    @Override
    public Object invoke(Object object, Object object2) {
        // Adapts the untyped Function2 call to render; a non-Composer first argument throws at the
        // cast, and Unit.INSTANCE stands in for the void result.
        render((Composer) object, ((Number) object2).intValue());
        return Unit.INSTANCE;
    }
}
