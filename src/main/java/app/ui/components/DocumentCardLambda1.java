package app.ui.components;

import app.ui.JavaComposeBridge;

import app.monica.content.ResourceIds;

import androidx.compose.material.icons.Icons;

import androidx.compose.material.icons.filled.InfoKt;

import kotlin.jvm.functions.Function2;

import androidx.compose.material3.IconKt;

import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

final class DocumentCardLambda1 implements Function2 {
    public static final DocumentCardLambda1 INSTANCE = new DocumentCardLambda1();

    public final void Content(Composer composer, int changed) {
        // Skipped only when changed & 3 equals 2 and composer.getSkipping() is true. For example, 2
        // qualifies, but 1 does not.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-485394693, changed, -1, "raltatix.ru.monica.ui.components.ComposableSingletons$DocumentCardKt.lambda-1.<anonymous> (DocumentCard.kt:160)");
            }
            // Among the icon lambdas, only this one passes a resource text as the second argument;
            // DocumentCardLambda3, 5 and 7 pass null.
            JavaComposeBridge.Icon(InfoKt.getInfo(Icons.INSTANCE.getDefault()), StringResources_androidKt.stringResource(ResourceIds.documentCardIconDescription, composer, 0), null, 0L, composer, 0, 12);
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
