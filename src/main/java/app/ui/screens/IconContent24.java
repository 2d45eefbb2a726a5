package app.ui.screens;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.LockKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.DpKt;

import app.ui.JavaComposeBridge;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class IconContent24 implements Function2 {
    public static final IconContent24 INSTANCE = new IconContent24();

    /**
     * Same shape as IconContent20 and IconContent16, apart from the icon source and the number
     * passed to DpKt.getDp.
     */
    public final void Content(Composer composer, int changed) {
        // Skips only when the low two bits of changed equal 2 and skipping is allowed.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            // Keep this key equal to the one lambda3 is registered with.
            ComposerKt.traceEventStart(-1382713777, changed, -1, "raltatix.ru.monica.ui.screens.ComposableSingletons$MdbxOneDriveOpenScreenKt.lambda-3.<anonymous> (MdbxOneDriveOpenScreen.kt:188)");
        }
        // 24 is the value passed to DpKt.getDp here. getColorScheme is read through the composer on every run
        // that is not skipped.
        JavaComposeBridge.Icon(LockKt.getLock(Icons.INSTANCE.getDefault()), null, JavaComposeBridge.size(Modifier.Companion, DpKt.getDp(24)), JavaComposeBridge.primary(MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable)), composer, 432, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Content((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
