/*
 * A singleton composable body, reached through invoke, that shows the sshKeyDetailLabel string
 * resource as Text with null or zero for every other argument.
 */
package app.ui.screens;

import app.monica.content.ResourceIds;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import app.ui.JavaComposeBridge;

import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

final class SshKeyDetailLambda2 implements Function2 {
    public static final SshKeyDetailLambda2 INSTANCE = new SshKeyDetailLambda2();

    public final void render(Composer composer, int i) {
        // Skip when the inputs are unchanged and the composer allows skipping.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(178963309, i, -1, "raltatix.ru.monica.ui.screens.ComposableSingletons$SshKeyDetailScreenKt.lambda-2.<anonymous> (SshKeyDetailScreen.kt:132)");
            }
            // stringResource reads from the composer given to render, so this body works only when
            // Compose invokes it with a live Composer.
            JavaComposeBridge.Text(StringResources_androidKt.stringResource(ResourceIds.sshKeyDetailLabel, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        // Reached only when the low two bits of i equal 2 and the composer reports that it can
        // skip. The group then keeps what it composed before.
        composer.skipToGroupEnd();
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        render((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }
}
