/*
 * A composable body that draws the filled CheckCircle icon at 16 dp, with no description, tinted
 * with the primary color of the current MaterialTheme color scheme.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CheckCircleKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.DpKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui.JavaComposeBridge;

final class WebDavLambda5 implements Function2 {
    public static final WebDavLambda5 INSTANCE = new WebDavLambda5();

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // A skipped call leaves the icon, its size and its tint unevaluated, including the theme
        // lookup.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1045671746, changed, -1, "raltatix.ru.monica.ui.screens.ComposableSingletons$MdbxWebDavOpenScreenKt.lambda-5.<anonymous> (MdbxWebDavOpenScreen.kt:376)");
        }
        // DpKt.getDp(16) turns the int 16 into 16 dp before size applies it to Modifier.Companion.
        // The tint is read from MaterialTheme through this composer, so it follows whatever theme
        // is in effect where this body is composed.
        JavaComposeBridge.Icon(CheckCircleKt.getCheckCircle(Icons.Filled.INSTANCE), null, JavaComposeBridge.size(Modifier.Companion, DpKt.getDp(16)), JavaComposeBridge.primary(MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable)), composer, 432, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
