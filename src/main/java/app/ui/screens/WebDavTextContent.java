/*
 * Shows the string from ResourceIds.mdbxWebDavCreateLabel as a bridge Text with every optional
 * argument left empty, as lambda3 of the WebDAV create screen holder. invoke converts changed with
 * Number.intValue, so any boxed numeric type is accepted.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import app.monica.content.ResourceIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.material3.TextKt;
import app.ui.JavaComposeBridge;

final class WebDavTextContent implements Function2 {
    public static final WebDavTextContent INSTANCE = new WebDavTextContent();

    public final void Content(Composer composer, int changed) {
        // A run skipped here neither reads the string resource nor opens a trace event.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1376302820, changed, -1, "raltatix.ru.monica.ui.screens.ComposableSingletons$MdbxWebDavCreateScreenKt.lambda-3.<anonymous> (MdbxWebDavCreateScreen.kt:184)");
        }
        // The last three ints, 0, 0 and 262142, are the same as in the other Text contents; only
        // the resource id differs.
        JavaComposeBridge.Text(StringResources_androidKt.stringResource(ResourceIds.mdbxWebDavCreateLabel, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Content((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
