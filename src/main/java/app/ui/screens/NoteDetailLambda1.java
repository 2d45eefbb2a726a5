/*
 * Adapts the generic two-argument invoke, which receives boxed values, to a typed invoke(Composer,
 * int), and returns Unit for every call that does not throw.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class NoteDetailLambda1 implements Function2 {
    public static final NoteDetailLambda1 INSTANCE = new NoteDetailLambda1();

    /**
     * The cast is to Number, not Integer, so any boxed numeric type is accepted and reduced to an
     * int by intValue.
     */
    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    // Emits no content; only the trace markers are recorded.
    public final void invoke(Composer composer, int changed) {
        // A mask of 2 or 6 has low bits 2, so the group ends early if the composer is skipping;
        // with 0 or 3 the check fails and the body runs.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1353787221, changed, -1, "raltatix.ru.monica.ui.screens.ComposableSingletons$NoteDetailScreenKt.lambda-1.<anonymous> (NoteDetailScreen.kt:152)");
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
