/*
 * A singleton composable body that draws the auto-mirrored back arrow icon, labelled with the
 * sshKeyIconDescription string. invoke casts the Composer and unboxes the flags before calling
 * render. render traces the draw while tracing is on, or skips its group when allowed.
 */
package app.ui.screens;

import androidx.compose.material.icons.Icons;

import app.monica.content.ResourceIds;

import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import app.ui.JavaComposeBridge;

import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

final class SshKeyDetailLambda1 implements Function2 {
    public static final SshKeyDetailLambda1 INSTANCE = new SshKeyDetailLambda1();

    /**
     * With i & 3 equal to 2, the body runs only when w() is false; e.g. i = 6 can reach
     * composer.skipToGroupEnd(), i = 5 cannot.
     */
    public final void render(Composer composer, int i) {
        // Skip when the inputs are unchanged and the composer allows skipping.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2116143538, i, -1, "raltatix.ru.monica.ui.screens.ComposableSingletons$SshKeyDetailScreenKt.lambda-1.<anonymous> (SshKeyDetailScreen.kt:112)");
            }
            // Icons.AutoMirrored.Filled gives the arrow variant that flips under right-to-left
            // layouts. SshKeyDetailLambda3 to 5 use plain Icons.Filled instead.
            JavaComposeBridge.Icon(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), StringResources_androidKt.stringResource(ResourceIds.sshKeyIconDescription, composer, 0), null, 0L, composer, 0, 12);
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
