/*
 * Shows the ssh_key_ecdsa_curve string as text from a stateless composable singleton: invoke
 * unboxes the change mask and calls Content, which resolves the resource and hands it to
 * JavaComposeBridge.Text, or skips the group when it may.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import app.monica.content.ResourceIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui.JavaComposeBridge;

final class SshKeyLambda4 implements Function2 {
    public static final SshKeyLambda4 INSTANCE = new SshKeyLambda4();

    public final void Content(Composer $composer, int $changed) {
        // With $changed of 2 and a skipping composer the text is not recomposed and skipToGroupEnd
        // runs; any other low-bit value, or a non-skipping composer, renders it again.
        if ((($changed & 3) != 2 || !$composer.getSkipping())) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1968574684, $changed, -1, "raltatix.ru.monica.ui.screens.ComposableSingletons$GeneratorSshKeySectionKt.lambda-4.<anonymous> (GeneratorSshKeySection.kt:124)");
            }
            JavaComposeBridge.Text(StringResources_androidKt.stringResource(ResourceIds.ssh_key_ecdsa_curve, $composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The mask may be any Number and is narrowed with intValue; the call always yields Unit.
        Content((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
