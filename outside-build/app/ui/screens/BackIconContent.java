package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import h0.a_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import n0.X3_2;

final class BackIconContent implements Function2 {
    public static final BackIconContent INSTANCE = new BackIconContent();

    /**
     * Emits the back icon with a fixed description.
     */
    public final void Content(Composer composer, int changed) {
        // Skips only when the low two bits of changed equal 2 and the composer allows skipping.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            // Keep this key equal to the one lambda2 is registered with.
            ComposerKt.traceEventStart(-1696367037, changed, -1, "raltatix.ru.monica.ui.screens.ComposableSingletons$MdbxOneDriveOpenScreenKt.lambda-2.<anonymous> (MdbxOneDriveOpenScreen.kt:151)");
        }
        // "Back" is a literal, not a string resource, so it does not follow the locale.
        X3_2.e(i0.a_2.a(a_2.a_3.a_4.a), "Back", null, 0L, composer, 48, 12);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // composer must be a Composer and changed a Number, or a cast throws.
        Content((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
