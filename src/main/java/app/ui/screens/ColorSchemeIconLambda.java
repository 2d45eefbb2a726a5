/*
 * Draws one text line from the string resource ResourceIds.screenTitle as a composable body in
 * Compose's two-argument lambda shape. invoke unpacks the Composer and change flags for Content,
 * which skips the group when allowed and brackets the drawing with trace events while tracing is
 * on.
 */
package app.ui.screens;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.material3.TextKt;

import androidx.compose.ui.res.StringResources_androidKt;

import app.monica.content.ResourceIds;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import app.ui.JavaComposeBridge;

final class ColorSchemeIconLambda implements Function2 {
    /**
     * The body keeps no state, so one shared instance serves every use.
     */
    public static final ColorSchemeIconLambda INSTANCE = new ColorSchemeIconLambda();

    ColorSchemeIconLambda() {
    }

    public final void Content(Composer $composer, int $changed) {
        // Nothing changed and the composer may skip this group.
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                    769696921,
                    $changed,
                    -1,
                    "raltatix.ru.monica.ui.screens.ComposableSingletons$ColorSchemeSelectionScreenKt.lambda-1.<anonymous> (ColorSchemeSelectionScreen.kt:103)"
            );
        }
        JavaComposeBridge.Text(
                StringResources_androidKt.stringResource(ResourceIds.screenTitle, $composer, 0),
                null,
                0L,
                null,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                $composer,
                0,
                0,
                262142
        );
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // A second argument that is not a Number throws ClassCastException; any Number is narrowed
        // with intValue.
        Content((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }
}
