/*
 * Shows the localized ResourceIds.questionsTitleText string as text, with null or zero for every
 * other text argument. It fills the slot registered under the third key in
 * SecurityQuestionsComposables.
 */
package app.ui.screens;

import app.monica.content.ResourceIds;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import app.ui.JavaComposeBridge;

import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

final class SecurityQuestionsLambda3 implements Function2 {
    public static final SecurityQuestionsLambda3 instance = new SecurityQuestionsLambda3();

    public final void render(Composer $composer, int $changed) {
        // The group is skipped only for low bits 10 with a skipping composer. For example, 10 & 3
        // = 2 skips, while 11 & 3 = 3 emits the text.
        if (($changed & 0x3) == 0x2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-315378771, $changed, (-1), "raltatix.ru.monica.ui.screens.ComposableSingletons$SecurityQuestionsSetupScreenKt.lambda-3.<anonymous> (SecurityQuestionsSetupScreen.kt:428)");
        }
        // The string is fetched anew on every render that passes the skip check; nothing is cached
        // in this singleton.
        JavaComposeBridge.Text(StringResources_androidKt.stringResource(ResourceIds.questionsTitleText, $composer, 0), null, 0, null, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, $composer, 0, 0, 0x3FFFE);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // A non-Composer first argument fails the cast with ClassCastException.
        render((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }
}
