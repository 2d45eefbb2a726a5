/*
 * Shows the filled InsertDriveFile icon from a stateless composable singleton: invoke unboxes the
 * change mask and calls Content, which draws the icon through JavaComposeBridge.Icon with a null
 * content description, or skips the group when it may.
 */
package app.ui.screens;

import androidx.compose.material.icons.filled.InsertDriveFileKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.material.icons.Icons;


import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui.JavaComposeBridge;

final class SshKeyLambda2 implements Function2 {
    public static final SshKeyLambda2 INSTANCE = new SshKeyLambda2();

    public final void Content(Composer $composer, int $changed) {
        // The icon is drawn unless ($changed & 3) equals 2 and the composer is skipping; $changed
        // of 6 while skipping gives 6 & 3 = 2 and so skips.
        if ((($changed & 3) != 2 || !$composer.getSkipping())) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1786163889, $changed, -1, "raltatix.ru.monica.ui.screens.ComposableSingletons$GeneratorSshKeySectionKt.lambda-2.<anonymous> (GeneratorSshKeySection.kt:105)");
            }
            JavaComposeBridge.Icon(InsertDriveFileKt.getInsertDriveFile(Icons.Filled.INSTANCE), null, null, 0L, $composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The second argument is unboxed from any Number; the return value is always Unit.
        Content((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
