/*
 * Draws the filled ArrowBack icon from the default Material set together with a localized
 * description, as a composable lambda with no instance state; invoke unboxes its arguments into
 * Content, which skips or draws.
 */
package app.ui.screens;

import app.ui.JavaComposeBridge;

import app.monica.content.ResourceIds;

import kotlin.Unit;

import androidx.compose.material.icons.Icons;

import androidx.compose.material.icons.filled.ArrowBackKt;

import kotlin.jvm.functions.Function2;

import androidx.compose.material3.IconKt;

import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

final class AddEditDocumentIconLambda56 implements Function2 {
    /**
     * One shared instance serves all callers.
     */
    public static final AddEditDocumentIconLambda56 INSTANCE = new AddEditDocumentIconLambda56();

    /**
     * Example: i = 2 may skip; i = 3 always draws.
     */
    public final void Content(Composer composer, int i) {
        // Nothing changed and the composer may skip: reuse the previous output
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-511203945, i, -1, "vaultdev.example.monica.ui.screens.ComposableSingletons$AddEditDocumentScreenKt.lambda-56.<anonymous> (AddEditDocumentScreen.kt:910)");
        }
        // Unlike the plain icons beside it, the description comes from stringResource for
        // ResourceIds.addEditDocumentIconDescription910, read through the same composer, and the
        // sixth argument is 0 instead of 48.
        JavaComposeBridge.Icon(ArrowBackKt.getArrowBack(Icons.INSTANCE.getDefault()), StringResources_androidKt.stringResource(ResourceIds.addEditDocumentIconDescription910, composer, 0), null, 0L, composer, 0, 12);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        Content((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
