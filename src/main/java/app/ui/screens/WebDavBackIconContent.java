/*
 * Draws the same icon as BackIconContent, the auto-mirrored ArrowBack described as "Back", but
 * under its own trace key and label, as lambda2 of the WebDAV create screen holder.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.material.icons.Icons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.material3.IconKt;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import app.ui.JavaComposeBridge;

final class WebDavBackIconContent implements Function2 {
    public static final WebDavBackIconContent INSTANCE = new WebDavBackIconContent();

    public final void Content(Composer composer, int changed) {
        // With changed 2, or 6, and a skipping composer, nothing is drawn or traced.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-393507101, changed, -1, "raltatix.ru.monica.ui.screens.ComposableSingletons$MdbxWebDavCreateScreenKt.lambda-2.<anonymous> (MdbxWebDavCreateScreen.kt:110)");
        }
        // The icon comes from Icons.AutoMirrored, whose icons are mirrored in right-to-left
        // layouts.
        JavaComposeBridge.Icon(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "Back", null, 0L, composer, 48, 12);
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
