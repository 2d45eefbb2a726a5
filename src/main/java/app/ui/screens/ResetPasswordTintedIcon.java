/*
 * Composable content that draws the filled check-circle icon with no content description, tinted
 * with the theme's primary color. Invoke unpacks the composer and change flags, and content skips,
 * traces and draws.
 */
package app.ui.screens;

import kotlin.Unit;

import androidx.compose.material.icons.Icons;

import androidx.compose.material.icons.filled.CheckCircleKt;

import kotlin.jvm.functions.Function2;

import androidx.compose.material3.MaterialTheme;
import app.ui.JavaComposeBridge;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

final class ResetPasswordTintedIcon implements Function2 {
    public static final ResetPasswordTintedIcon INSTANCE = new ResetPasswordTintedIcon();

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
            ComposerKt.traceEventStart(-947066314, iChanged, -1, "raltatix.ru.monica.ui.screens.ComposableSingletons$ResetPasswordScreenKt.lambda-4.<anonymous> (ResetPasswordScreen.kt:314)");
        }
        // The tint is read from the current MaterialTheme color scheme each time this draws, so it
        // follows theme changes; the description and modifier are null.
        JavaComposeBridge.Icon(CheckCircleKt.getCheckCircle(Icons.Filled.INSTANCE), null, null, JavaComposeBridge.primary(MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable)), composer, 48, 4);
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
