/*
 * Composable content that draws one localized text label, read from
 * ResourceIds.noteSectionsFirstLabel. Invoke unpacks the composer and change flags and calls
 * content.
 */
package app.ui.screens;

import app.monica.content.ResourceIds;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.material3.TextKt;

import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import app.ui.JavaComposeBridge;

final class NoteSectionsLabel1 implements Function2 {
    public static final NoteSectionsLabel1 INSTANCE = new NoteSectionsLabel1();

    /**
     * Skips only when iChanged & 3 equals 2 and the composer reports skipping; for example 2 or 6
     * skip, while 1 or 3 draw.
     */
    public final void content(Composer composer, int iChanged) {
        // Nothing changed and the composer may skip this group
        if ((iChanged & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // Both trace calls run only while a trace is in progress.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-235443294, iChanged, -1, "raltatix.ru.monica.ui.screens.ComposableSingletons$AddEditNoteSectionsKt.lambda-1.<anonymous> (AddEditNoteSections.kt:163)");
        }
        // Every argument except the string, the composer and the final int is null, zero or false.
        JavaComposeBridge.Text(StringResources_androidKt.stringResource(ResourceIds.noteSectionsFirstLabel, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        content((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
