/*
 * Shows the title string resource from ResourceIds as a Text through JavaComposeBridge, with all
 * other Text arguments left at null, zero or false. The shared INSTANCE is lambda1 of the
 * singleton holder.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import app.monica.content.ResourceIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.material3.TextKt;
import app.ui.JavaComposeBridge;

final class TitleContent implements Function2 {
    public static final TitleContent INSTANCE = new TitleContent();

    public final void Content(Composer composer, int changed) {
        // Skips when changed & 3 is 2 and the composer may skip, so the string resource is not
        // re-read on such runs.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-473682525, changed, -1, "raltatix.ru.monica.ui.screens.ComposableSingletons$MdbxOneDriveOpenScreenKt.lambda-1.<anonymous> (MdbxOneDriveOpenScreen.kt:148)");
        }
        // The resource is resolved again on each run that is not skipped.
        JavaComposeBridge.Text(StringResources_androidKt.stringResource(ResourceIds.mdbxOneDriveOpenTitle, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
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
