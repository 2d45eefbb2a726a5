/*
 * Composable content that draws one localized text label. Invoke unpacks the composer and change
 * flags, and content decides whether to skip, traces only when tracing is active, then emits the
 * text.
 */
package app.ui.screens;

import app.ui.JavaComposeBridge;

import app.monica.content.ResourceIds;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.material3.TextKt;

import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

final class AddEditDocumentText31 implements Function2 {
    /**
     * The class has no instance fields, so one shared instance serves every caller.
     */
    public static final AddEditDocumentText31 INSTANCE = new AddEditDocumentText31();

    /**
     * Draws the label from ResourceIds.addEditDocumentFirstLabel. The early return skips both ComposerKt
     * calls, so o and n always stay paired.
     */
    public final void content(Composer composer, int iChanged) {
        // Nothing changed and the composer may skip this group
        if ((iChanged & 3) == 2 && composer.getSkipping()) {
            // Reached only when the low two bits of iChanged equal 2 and the composer is skipping;
            // 6 & 3 = 2 skips, while 3 & 3 = 3 draws.
            composer.skipToGroupEnd();
            return;
        }
        // Both trace calls run only while a trace is in progress, so tracing adds no work
        // otherwise.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(111934706, iChanged, -1, "raltatix.ru.monica.ui.screens.ComposableSingletons$AddEditDocumentScreenKt.lambda-31.<anonymous> (AddEditDocumentScreen.kt:786)");
        }
        // Apart from the resolved string, the composer and the final int, every argument is null,
        // zero or false.
        JavaComposeBridge.Text(StringResources_androidKt.stringResource(ResourceIds.addEditDocumentFirstLabel, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // The second argument must be a Number; its int value becomes the change flags.
        content((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
