/*
 * A singleton composable body that draws the filled ContentCopy icon labelled with the
 * sshKeyActionIconDescription string. It is reached through invoke, which casts the Composer and
 * unboxes the int before calling render.
 */
package app.ui.screens;

import app.monica.content.ResourceIds;

import kotlin.Unit;

import androidx.compose.material.icons.Icons;

import androidx.compose.material.icons.filled.ContentCopyKt;

import kotlin.jvm.functions.Function2;

import app.ui.JavaComposeBridge;

import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

final class SshKeyDetailLambda5 implements Function2 {
    public static final SshKeyDetailLambda5 INSTANCE = new SshKeyDetailLambda5();

    public final void render(Composer composer, int i) {
        // Skip when the inputs are unchanged and the composer allows skipping.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                // Tracing runs only while a trace is in progress. This key is the same one
                // SshKeyDetailLambdas passes to composableLambdaInstance for this body.
                ComposerKt.traceEventStart(124631194, i, -1, "raltatix.ru.monica.ui.screens.ComposableSingletons$SshKeyDetailScreenKt.lambda-5.<anonymous> (SshKeyDetailScreen.kt:403)");
            }
            JavaComposeBridge.Icon(ContentCopyKt.getContentCopy(Icons.Filled.INSTANCE), StringResources_androidKt.stringResource(ResourceIds.sshKeyActionIconDescription, composer, 0), null, 0L, composer, 0, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        // A skipped group keeps its earlier output, so the icon stays on screen without being
        // emitted again.
        composer.skipToGroupEnd();
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        render((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }
}
