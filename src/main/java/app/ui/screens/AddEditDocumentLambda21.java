/*
 * Draws the filled Link material icon at 20 dp, tinted with the theme's primary color and labelled
 * with the string for ResourceIds.iconDescription. Both the label and the color are read from the
 * composition, so the icon follows resource and theme changes on recomposition. invoke adapts the
 * untyped Function2 arguments for content.
 */
package app.ui.screens;

import app.ui.JavaComposeBridge;

import androidx.compose.ui.unit.DpKt;

import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.ui.Modifier;

import app.monica.content.ResourceIds;

import kotlin.Unit;

import androidx.compose.material.icons.Icons;

import androidx.compose.material.icons.filled.LinkKt;

import kotlin.jvm.functions.Function2;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.IconKt;

import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

final class AddEditDocumentLambda21 implements Function2 {
    public static final AddEditDocumentLambda21 INSTANCE = new AddEditDocumentLambda21();

    public final void content(Composer composer, int changed) {
        // Nothing changed and skipping is allowed: keep the previous content.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1900263695, changed, -1, "raltatix.ru.monica.ui.screens.ComposableSingletons$AddEditDocumentScreenKt.lambda-21.<anonymous> (AddEditDocumentScreen.kt:727)");
        }
        // Unlike the plain icons in these files, which pass null, null and 0L and end with 12,
        // this call fills all three positions after the vector and ends with 0. The size comes
        // from JavaComposeBridge.size applied to a bare Modifier with DpKt.getDp(20).
        JavaComposeBridge.Icon(LinkKt.getLink(Icons.INSTANCE.getDefault()), StringResources_androidKt.stringResource(ResourceIds.iconDescription, composer, 0), JavaComposeBridge.size(Modifier.Companion, DpKt.getDp(20)), JavaComposeBridge.primary(MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable)), composer, 384, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        content((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
