/*
 * Draws the filled help icon with no label and 0 in the tint position, filling the slot under the
 * ninth key in SecurityQuestionsComposables.
 */
package app.ui.screens;

import kotlin.Unit;

import androidx.compose.material.icons.Icons;

import androidx.compose.material.icons.filled.HelpKt;

import kotlin.jvm.functions.Function2;

import app.ui.JavaComposeBridge;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

final class SecurityQuestionsLambda9 implements Function2 {
    public static final SecurityQuestionsLambda9 instance = new SecurityQuestionsLambda9();

    public final void render(Composer $composer, int $changed) {
        // With $changed = 2, 2 & 3 = 2, so a skipping composer keeps the earlier icon. With
        // $changed = 0, 0 & 3 = 0, so the icon is drawn.
        if (($changed & 0x3) == 0x2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-937408379, $changed, (-1), "raltatix.ru.monica.ui.screens.ComposableSingletons$SecurityQuestionsSetupScreenKt.lambda-9.<anonymous> (SecurityQuestionsSetupScreen.kt:478)");
        }
        // The arguments after the image match those of SecurityQuestionsLambda6; only the icon
        // differs.
        JavaComposeBridge.Icon(HelpKt.getHelp(Icons.Filled.INSTANCE), null, null, 0, $composer, 48, 12);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // The method always returns Unit.INSTANCE after render.
        render((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }
}
