/*
 * Shows the text from ResourceIds.documentCardFirstAction through JavaComposeBridge.Text, leaving
 * the other Text arguments at null, 0, 0L or false. DocumentCardSingletons wraps this singleton as
 * lambda2.
 */
package app.ui.components;

import app.monica.content.ResourceIds;

import kotlin.jvm.functions.Function2;

import androidx.compose.material3.TextKt;

import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import app.ui.JavaComposeBridge;

final class DocumentCardLambda2 implements Function2 {
    public static final DocumentCardLambda2 INSTANCE = new DocumentCardLambda2();

    public final void Content(Composer composer, int changed) {
        // Skips the group when changed & 3 is 2 and the composer is skipping. For example, 10
        // qualifies and 9 does not.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(357072182, changed, -1, "raltatix.ru.monica.ui.components.ComposableSingletons$DocumentCardKt.lambda-2.<anonymous> (DocumentCard.kt:191)");
            }
            // The string is looked up through the composer on each run. The trailing 0, 0 and
            // 262142 match DocumentCardLambda4 and 6.
            JavaComposeBridge.Text(StringResources_androidKt.stringResource(ResourceIds.documentCardFirstAction, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Content((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
