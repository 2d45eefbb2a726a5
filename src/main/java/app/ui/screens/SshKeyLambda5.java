/*
 * Shows the ssh_key_bit_multiple_error string as text from a stateless composable singleton:
 * invoke unboxes the change mask and calls Content, which resolves the resource and hands it to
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

final class SshKeyLambda5 implements Function2 {
    public static final SshKeyLambda5 INSTANCE = new SshKeyLambda5();

    public final void Content(Composer $composer, int $changed) {
        // Rendering is skipped only when ($changed & 3) is 2 and the composer is skipping; for
        // example $changed of 3 gives 3 & 3 = 3 and always renders.
        if ((($changed & 3) != 2 || !$composer.getSkipping())) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(710388965, $changed, -1, "raltatix.ru.monica.ui.screens.ComposableSingletons$GeneratorSshKeySectionKt.lambda-5.<anonymous> (GeneratorSshKeySection.kt:152)");
            }
            JavaComposeBridge.Text(StringResources_androidKt.stringResource(ResourceIds.ssh_key_bit_multiple_error, $composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The boxed mask is narrowed with intValue before Content runs, and Unit is returned in
        // every case.
        Content((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
