/*
 * Shows the ssh_key_rsa_bits string as text from a stateless composable singleton: invoke unboxes
 * the change mask and calls Content, which resolves the resource and passes it to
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

final class SshKeyLambda3 implements Function2 {
    public static final SshKeyLambda3 INSTANCE = new SshKeyLambda3();

    public final void Content(Composer $composer, int $changed) {
        // Skipping needs both conditions: the low two bits of $changed equal 2 and the composer
        // reports skipping; $changed of 1 always renders, whatever getSkipping returns.
        if ((($changed & 3) != 2 || !$composer.getSkipping())) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-607878853, $changed, -1, "raltatix.ru.monica.ui.screens.ComposableSingletons$GeneratorSshKeySectionKt.lambda-3.<anonymous> (GeneratorSshKeySection.kt:117)");
            }
            JavaComposeBridge.Text(StringResources_androidKt.stringResource(ResourceIds.ssh_key_rsa_bits, $composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The mask arrives boxed and is narrowed with intValue before Content runs; Unit is
        // returned.
        Content((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
