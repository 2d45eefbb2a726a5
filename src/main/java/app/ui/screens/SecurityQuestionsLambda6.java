/*
 * Draws the filled edit icon with no label and 0 in the tint position, as the slot registered
 * under the sixth key in SecurityQuestionsComposables.
 */
package app.ui.screens;

import kotlin.Unit;

import androidx.compose.material.icons.Icons;

import androidx.compose.material.icons.filled.EditKt;

import kotlin.jvm.functions.Function2;

import app.ui.JavaComposeBridge;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

final class SecurityQuestionsLambda6 implements Function2 {
    public static final SecurityQuestionsLambda6 instance = new SecurityQuestionsLambda6();

    public final void render(Composer $composer, int $changed) {
        // A mask such as 6 (6 & 3 = 2) lets a skipping composer reuse its output. A mask such as 5
        // (5 & 3 = 1) redraws the icon.
        if (($changed & 0x3) == 0x2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1111319606, $changed, (-1), "raltatix.ru.monica.ui.screens.ComposableSingletons$SecurityQuestionsSetupScreenKt.lambda-6.<anonymous> (SecurityQuestionsSetupScreen.kt:463)");
        }
        // Unlike the tinted icons in this set, the colour argument here is 0 rather than a theme
        // colour.
        JavaComposeBridge.Icon(EditKt.getEdit(Icons.Filled.INSTANCE), null, null, 0, $composer, 48, 12);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // The method returns Unit.INSTANCE on every call.
        render((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }
}
