/*
 * Renders the default back-arrow icon, labelled with the ResourceIds.navigationIconLabel string,
 * as a stateless Function2 singleton that PermissionComposables wraps as lambda2 under key
 * 1077437889.
 */
package app.ui.screens;

import app.monica.content.ResourceIds;

import kotlin.Unit;

import androidx.compose.material.icons.Icons;

import androidx.compose.material.icons.filled.ArrowBackKt;

import kotlin.jvm.functions.Function2;

import app.ui.JavaComposeBridge;

import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

final class PermissionLambda2 implements Function2 {
    public static final PermissionLambda2 INSTANCE = new PermissionLambda2();

    PermissionLambda2() {
    }

    /**
     * When the low two bits of $changed are anything but 2, for example 3, the icon is drawn even
     * if the composer reports it could skip.
     */
    public final void render(Composer $composer, int $changed) {
        // Nothing changed and skipping is allowed: skip this group.
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            // Tracing is optional and only records this group: the key equals lambda2's key, and
            // the end call sits under the same guard, so starts and ends stay balanced.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1077437889, $changed, -1, "raltatix.ru.monica.ui.screens.ComposableSingletons$PermissionManagementScreenKt.lambda-2.<anonymous> (PermissionManagementScreen.kt:68)");
            }
            // The label string is resolved through the composer on every render and passed as the
            // icon's second argument beside the vector.
            JavaComposeBridge.Icon(ArrowBackKt.getArrowBack(Icons.INSTANCE.getDefault()), StringResources_androidKt.stringResource(ResourceIds.navigationIconLabel, $composer, 0), null, 0L, $composer, 0, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    @Override
    public Object invoke(Object object, Object object2) {
        // The composer and the change flags arrive untyped, so they are cast here; a non-Number
        // second argument throws before render starts.
        render((Composer) object, ((Number) object2).intValue());
        return Unit.INSTANCE;
    }
}
