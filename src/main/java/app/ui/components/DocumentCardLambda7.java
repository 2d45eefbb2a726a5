/*
 * Draws the default Delete icon tinted with the theme's error color, as a singleton Function2 that
 * DocumentCardSingletons wraps as lambda7 under key -96845017. Content skips the group or draws
 * the icon inside a trace event that runs only while tracing is on.
 */
package app.ui.components;

import app.ui.JavaComposeBridge;

import androidx.compose.material.icons.Icons;

import androidx.compose.material.icons.filled.DeleteKt;

import kotlin.jvm.functions.Function2;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.IconKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

final class DocumentCardLambda7 implements Function2 {
    public static final DocumentCardLambda7 INSTANCE = new DocumentCardLambda7();

    public final void Content(Composer composer, int changed) {
        // Skipped only when changed & 3 equals 2 and composer.getSkipping() is true. For example, 2
        // qualifies.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The trace key -96845017 matches the key DocumentCardSingletons uses for lambda7.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-96845017, changed, -1, "raltatix.ru.monica.ui.components.ComposableSingletons$DocumentCardKt.lambda-7.<anonymous> (DocumentCard.kt:229)");
            }
            // Unlike DocumentCardLambda3 and 5, this passes a value from MaterialTheme instead of 0L, and 4
            // instead of 12 last.
            JavaComposeBridge.Icon(DeleteKt.getDelete(Icons.INSTANCE.getDefault()), null, null, JavaComposeBridge.error(MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable)), composer, 48, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    /**
     * A changed of any Number type works through intValue, and a null changed throws
     * NullPointerException. The result is always Unit.INSTANCE.
     */
    @Override
    public Object invoke(Object composer, Object changed) {
        Content((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
