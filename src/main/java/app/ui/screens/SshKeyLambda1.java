/*
 * Shows the ssh_key_type_ed25519 string as text from a stateless composable singleton: invoke
 * unboxes the change mask and calls Content, which looks up the string resource and passes it to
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

final class SshKeyLambda1 implements Function2 {
    public static final SshKeyLambda1 INSTANCE = new SshKeyLambda1();

    public final void Content(Composer $composer, int $changed) {
        // Content renders unless the low two bits of $changed equal 2 and the composer is
        // skipping; for example $changed of 2 while skipping jumps to skipToGroupEnd, while 0
        // always renders.
        if ((($changed & 3) != 2 || !$composer.getSkipping())) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-67345617, $changed, -1, "raltatix.ru.monica.ui.screens.ComposableSingletons$GeneratorSshKeySectionKt.lambda-1.<anonymous> (GeneratorSshKeySection.kt:104)");
            }
            JavaComposeBridge.Text(StringResources_androidKt.stringResource(ResourceIds.ssh_key_type_ed25519, $composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // changed may arrive as any Number and is narrowed with intValue; the result is always
        // Unit.
        Content((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
