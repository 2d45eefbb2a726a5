/*
 * Shows the text from ResourceIds.documentCardThirdAction with JavaComposeBridge.Text and default
 * values for the remaining Text arguments. DocumentCardSingletons exposes this singleton as
 * lambda6.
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

final class DocumentCardLambda6 implements Function2 {
    public static final DocumentCardLambda6 INSTANCE = new DocumentCardLambda6();

    public final void Content(Composer composer, int changed) {
        // The group is skipped only when changed & 3 is 2 and the composer reports skipping. 2 and
        // 18 qualify, while 16 does not.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-475469084, changed, -1, "raltatix.ru.monica.ui.components.ComposableSingletons$DocumentCardKt.lambda-6.<anonymous> (DocumentCard.kt:223)");
            }
            // The trailing flags, 0, 0 and 262142, are the same as in DocumentCardLambda2 and 4;
            // only the string resource differs.
            JavaComposeBridge.Text(StringResources_androidKt.stringResource(ResourceIds.documentCardThirdAction, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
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
