/*
 * A singleton composable body that draws the default Search icon with no content description.
 * invoke casts the Composer, unboxes the flags and delegates to render.
 */
package app.ui.screens;

import kotlin.Unit;

import androidx.compose.material.icons.Icons;

import androidx.compose.material.icons.filled.SearchKt;

import kotlin.jvm.functions.Function2;

import app.ui.JavaComposeBridge;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

final class SettingsSearchSupportLambda3 implements Function2 {
    public static final SettingsSearchSupportLambda3 INSTANCE = new SettingsSearchSupportLambda3();

    public final void render(Composer composer, int i) {
        // Skip when the inputs are unchanged and the composer allows skipping.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-465695750, i, -1, "raltatix.ru.monica.ui.screens.ComposableSingletons$SettingsSearchSupportKt.lambda-3.<anonymous> (SettingsSearchSupport.kt:45)");
            }
            // The content description is null here, unlike the Clear icon in
            // SettingsSearchSupportLambda1. No string lookup happens and the icon carries no label
            // of its own.
            JavaComposeBridge.Icon(SearchKt.getSearch(Icons.INSTANCE.getDefault()), null, null, 0L, composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // p2 is read through Number.intValue, so any boxed number is accepted, while a null p2
        // throws NullPointerException.
        render((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }
}
