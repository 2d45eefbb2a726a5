/*
 * Composable content that draws the filled key icon with no content description. Invoke unpacks
 * the composer and change flags, and content skips, traces and draws.
 */
package app.ui.screens;

import androidx.compose.material.icons.filled.KeyKt;
import kotlin.Unit;

import androidx.compose.material.icons.Icons;


import kotlin.jvm.functions.Function2;

import app.ui.JavaComposeBridge;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

final class ResetPasswordIcon1 implements Function2 {
    public static final ResetPasswordIcon1 INSTANCE = new ResetPasswordIcon1();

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
        // Both trace calls run only while a trace is in progress.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1463686931, iChanged, -1, "raltatix.ru.monica.ui.screens.ComposableSingletons$ResetPasswordScreenKt.lambda-1.<anonymous> (ResetPasswordScreen.kt:131)");
        }
        // The description and modifier are null and the tint is 0L, so only the icon and composer
        // carry values.
        JavaComposeBridge.Icon(KeyKt.getKey(Icons.Filled.INSTANCE), null, null, 0L, composer, 48, 12);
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
