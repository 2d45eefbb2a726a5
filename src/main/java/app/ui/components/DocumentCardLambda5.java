/*
 * Draws the default InsertPhoto icon with no content description and the 0L color argument, as a
 * singleton that DocumentCardSingletons wraps as lambda5 with key -410811782. The trace key inside
 * Content is the same number.
 */
package app.ui.components;

import androidx.compose.material.icons.filled.InsertPhotoKt;
import app.ui.JavaComposeBridge;


import kotlin.jvm.functions.Function2;

import androidx.compose.material3.IconKt;

import androidx.compose.material.icons.Icons;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

final class DocumentCardLambda5 implements Function2 {
    public static final DocumentCardLambda5 INSTANCE = new DocumentCardLambda5();

    public final void Content(Composer composer, int changed) {
        // Skipped only when changed & 3 equals 2 and composer.getSkipping() is true. For example, 2
        // qualifies, but 3 does not.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-410811782, changed, -1, "raltatix.ru.monica.ui.components.ComposableSingletons$DocumentCardKt.lambda-5.<anonymous> (DocumentCard.kt:214)");
            }
            // This has the same call shape as DocumentCardLambda3, with a null description, 0L, 48
            // and 12; only the icon differs.
            JavaComposeBridge.Icon(InsertPhotoKt.getInsertPhoto(Icons.INSTANCE.getDefault()), null, null, 0L, composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    /**
     * Content gets changed as an int from any Number, while a composer of another type throws
     * ClassCastException.
     */
    @Override
    public Object invoke(Object composer, Object changed) {
        Content((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
