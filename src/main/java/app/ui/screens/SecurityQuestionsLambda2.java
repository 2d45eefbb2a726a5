/*
 * Draws the filled key-off icon with no label, tinted with the primary colour of the current
 * MaterialTheme colour scheme. It is registered under the second key in
 * SecurityQuestionsComposables.
 */
package app.ui.screens;

import androidx.compose.material.icons.filled.KeyOffKt;
import kotlin.Unit;

import androidx.compose.material.icons.Icons;


import kotlin.jvm.functions.Function2;

import androidx.compose.material3.MaterialTheme;
import app.ui.JavaComposeBridge;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

final class SecurityQuestionsLambda2 implements Function2 {
    public static final SecurityQuestionsLambda2 instance = new SecurityQuestionsLambda2();

    public final void render(Composer $composer, int $changed) {
        // $changed = 6 gives 6 & 3 = 2, so a skipping composer keeps the earlier icon. $changed =
        // 4 gives 0 and draws it again.
        if (($changed & 0x3) == 0x2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2081283244, $changed, (-1), "raltatix.ru.monica.ui.screens.ComposableSingletons$SecurityQuestionsSetupScreenKt.lambda-2.<anonymous> (SecurityQuestionsSetupScreen.kt:346)");
        }
        // The tint is read from MaterialTheme through this composer, so it reflects the theme in
        // effect where the slot is placed.
        JavaComposeBridge.Icon(KeyOffKt.getKeyOff(Icons.Filled.INSTANCE), null, null, JavaComposeBridge.primary(MaterialTheme.INSTANCE.getColorScheme($composer, MaterialTheme.$stable)), $composer, 48, 4);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // The method always returns Unit.INSTANCE, whatever render does.
        render((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }
}
