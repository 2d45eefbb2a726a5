/*
 * A singleton composable body that draws the filled ContentCopy icon labelled with the
 * sshKeyFieldIconDescription string. It matches SshKeyDetailLambda5 except for the resource id and
 * the trace key.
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

final class SshKeyDetailLambda4 implements Function2 {
    public static final SshKeyDetailLambda4 INSTANCE = new SshKeyDetailLambda4();

    public final void render(Composer composer, int i) {
        // Skip when the inputs are unchanged and the composer allows skipping.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1321468907, i, -1, "raltatix.ru.monica.ui.screens.ComposableSingletons$SshKeyDetailScreenKt.lambda-4.<anonymous> (SshKeyDetailScreen.kt:321)");
            }
            // The description resource differs from the one in SshKeyDetailLambda5, so each copy
            // icon gets its own label resource.
            JavaComposeBridge.Icon(ContentCopyKt.getContentCopy(Icons.Filled.INSTANCE), StringResources_androidKt.stringResource(ResourceIds.sshKeyFieldIconDescription, composer, 0), null, 0L, composer, 0, 12);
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
        // render returns nothing, so invoke returns Unit.INSTANCE to satisfy Function2's Object
        // result.
        render((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }
}
