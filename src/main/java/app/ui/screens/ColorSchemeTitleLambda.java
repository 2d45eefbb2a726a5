/*
 * Draws the default filled back-arrow icon, labelled with the string resource
 * ResourceIds.iconDescription, as a composable body in Compose's two-argument lambda shape. invoke
 * unpacks the Composer and change flags for Content, which can skip the group when nothing changed
 * and emits trace events around the icon while tracing is on.
 */
package app.ui.screens;

import kotlin.Unit;

import androidx.compose.material.icons.Icons;

import androidx.compose.material.icons.filled.ArrowBackKt;

import kotlin.jvm.functions.Function2;

import androidx.compose.material3.IconKt;

import androidx.compose.ui.res.StringResources_androidKt;

import app.monica.content.ResourceIds;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import app.ui.JavaComposeBridge;

final class ColorSchemeTitleLambda implements Function2 {
    public static final ColorSchemeTitleLambda INSTANCE = new ColorSchemeTitleLambda();

    ColorSchemeTitleLambda() {
    }

    public final void Content(Composer $composer, int $changed) {
        // Nothing changed and the composer may skip this group.
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                    312720697,
                    $changed,
                    -1,
                    "raltatix.ru.monica.ui.screens.ComposableSingletons$ColorSchemeSelectionScreenKt.lambda-2.<anonymous> (ColorSchemeSelectionScreen.kt:111)"
            );
        }
        // The content description is read through the same composer with stringResource, so it
        // follows the current resource configuration.
        JavaComposeBridge.Icon(
                ArrowBackKt.getArrowBack(Icons.INSTANCE.getDefault()),
                StringResources_androidKt.stringResource(ResourceIds.iconDescription, $composer, 0),
                null,
                0L,
                $composer,
                0,
                12
        );
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // The int passed to Content is the second argument narrowed by intValue, and the return
        // value is always Unit.INSTANCE.
        Content((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }
}
