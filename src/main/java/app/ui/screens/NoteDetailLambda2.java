/*
 * A composable body that draws the auto-mirrored back-arrow icon, with a description read from the
 * ResourceIds.backLabel string resource. Like the other bodies here, it returns Unit through the
 * boxed invoke and can skip its whole group.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;

import androidx.compose.material.icons.Icons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui.JavaComposeBridge;

import app.monica.content.ResourceIds;

final class NoteDetailLambda2 implements Function2 {
    public static final NoteDetailLambda2 INSTANCE = new NoteDetailLambda2();

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // When this returns early, neither the trace markers nor the icon are emitted.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2112041973, changed, -1, "raltatix.ru.monica.ui.screens.ComposableSingletons$NoteDetailScreenKt.lambda-2.<anonymous> (NoteDetailScreen.kt:155)");
        }
        // The string is resolved through the current composer, so the description comes from the
        // resources in effect when this body is composed.
        JavaComposeBridge.Icon(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), StringResources_androidKt.stringResource(ResourceIds.backLabel, composer, 0), null, 0L, composer, 0, 12);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
