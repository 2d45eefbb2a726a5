/*
 * Composable content that draws the default close icon at 16 dp with a localized description,
 * tinted with the theme's onPrimary color. Invoke unpacks the composer and change flags, and
 * content runs the skip check, traces when active and draws.
 */
package app.ui.screens;

import app.monica.content.ResourceIds;

import androidx.compose.ui.unit.Dp;

import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.material.icons.Icons;

import androidx.compose.material.icons.filled.CloseKt;

import kotlin.jvm.functions.Function2;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.IconKt;

import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.unit.DpKt;
import app.ui.JavaComposeBridge;
import kotlin.Unit;

final class NoteSectionsPaddedIcon implements Function2 {
    public static final NoteSectionsPaddedIcon INSTANCE = new NoteSectionsPaddedIcon();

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
            ComposerKt.traceEventStart(481604991, iChanged, -1, "raltatix.ru.monica.ui.screens.ComposableSingletons$AddEditNoteSectionsKt.lambda-7.<anonymous> (AddEditNoteSections.kt:505)");
        }
        // Icon, description and tint are resolved into locals first, so the Icon call below
        // receives plain values.
        ImageVector icon = CloseKt.getClose(Icons.INSTANCE.getDefault());
        String description = StringResources_androidKt.stringResource(ResourceIds.noteSectionsPaddedIconDescription, composer, 0);
        // The color scheme comes from MaterialTheme for the current composition, so the tint
        // follows the active theme.
        long tint = JavaComposeBridge.onPrimary(MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable));
        // DpKt.getDp(16) turns the integer into a Dp, and JavaComposeBridge.size applies it to a
        // bare Modifier to build the icon's modifier.
        JavaComposeBridge.Icon(icon, description, JavaComposeBridge.size(Modifier.Companion, DpKt.getDp(16)), tint, composer, 384, 0);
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
