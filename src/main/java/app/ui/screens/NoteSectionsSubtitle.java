/*
 * Composable content that draws the localized note sections subtitle. It uses the theme's
 * headlineSmall style, semi-bold weight and the onSurfaceVariant color with its alpha set to 0.5.
 * Invoke unpacks the composer and change flags, and content skips, traces and draws.
 */
package app.ui.screens;

import app.monica.content.ResourceIds;

import androidx.compose.ui.graphics.Color;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;

import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import app.ui.JavaComposeBridge;

final class NoteSectionsSubtitle implements Function2 {
    public static final NoteSectionsSubtitle INSTANCE = new NoteSectionsSubtitle();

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
            ComposerKt.traceEventStart(1138616635, iChanged, -1, "raltatix.ru.monica.ui.screens.ComposableSingletons$AddEditNoteSectionsKt.lambda-3.<anonymous> (AddEditNoteSections.kt:185)");
        }
        String text = StringResources_androidKt.stringResource(ResourceIds.noteSectionsSubtitle, composer, 0);
        // Typography here and the color scheme below are both read from MaterialTheme for the
        // current composition, so both follow the active theme.
        TextStyle style = MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getHeadlineSmall();
        // Passed to Text as its own argument, separate from the style.
        FontWeight fontWeight = FontWeight.Companion.getSemiBold();
        // Theme color at half opacity
        JavaComposeBridge.Text(text, null, JavaComposeBridge.withAlpha(JavaComposeBridge.onSurfaceVariant(MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable)), 0.5F), null, 0L, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 1572864, 0, 131002);
        // Closes the trace opened above, and runs only while a trace is in progress.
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
