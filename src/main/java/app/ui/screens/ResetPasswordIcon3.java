/*
 * Composable content that draws the filled VPN key icon with no content description. Invoke
 * unpacks the composer and change flags, and content skips, traces and draws.
 */
package app.ui.screens;

import kotlin.Unit;

import androidx.compose.material.icons.Icons;

import androidx.compose.material.icons.filled.VpnKeyKt;

import kotlin.jvm.functions.Function2;

import app.ui.JavaComposeBridge;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

final class ResetPasswordIcon3 implements Function2 {
    public static final ResetPasswordIcon3 INSTANCE = new ResetPasswordIcon3();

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
            ComposerKt.traceEventStart(2111435721, iChanged, -1, "raltatix.ru.monica.ui.screens.ComposableSingletons$ResetPasswordScreenKt.lambda-3.<anonymous> (ResetPasswordScreen.kt:202)");
        }
        // Draws the same icon as ResetPasswordIcon2; the two classes differ only in their key and
        // trace label.
        JavaComposeBridge.Icon(VpnKeyKt.getVpnKey(Icons.Filled.INSTANCE), null, null, 0L, composer, 48, 12);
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
