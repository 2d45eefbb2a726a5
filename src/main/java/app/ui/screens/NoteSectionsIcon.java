/*
 * Composable content that draws the default add icon with a localized content description. Invoke
 * unpacks the composer and change flags, and content skips, traces and draws.
 */
package app.ui.screens;

import app.monica.content.ResourceIds;

import kotlin.Unit;

import androidx.compose.material.icons.Icons;

import androidx.compose.material.icons.filled.AddKt;

import kotlin.jvm.functions.Function2;

import androidx.compose.material3.IconKt;

import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import app.ui.JavaComposeBridge;

final class NoteSectionsIcon implements Function2 {
    /**
     * The class has no instance fields, so this single instance is what the composables holder
     * wraps.
     */
    public static final NoteSectionsIcon INSTANCE = new NoteSectionsIcon();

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
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-558526200, iChanged, -1, "raltatix.ru.monica.ui.screens.ComposableSingletons$AddEditNoteSectionsKt.lambda-6.<anonymous> (AddEditNoteSections.kt:462)");
        }
        // Only the icon, its description and the composer carry values here; the modifier is null
        // and the tint is 0L.
        JavaComposeBridge.Icon(AddKt.getAdd(Icons.INSTANCE.getDefault()), StringResources_androidKt.stringResource(ResourceIds.noteSectionsIconDescription, composer, 0), null, 0L, composer, 0, 12);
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
