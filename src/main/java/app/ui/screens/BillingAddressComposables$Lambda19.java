/*
 * Draws the default filled ArrowBack icon with a localized content description from
 * ResourceIds.lambda19IconDescription. It passes 0 where the other icon lambdas here pass 48 after
 * the composer. It skips when allowed and traces only during an active trace.
 */
package app.ui.screens;

import app.ui.JavaComposeBridge;

import app.monica.content.ResourceIds;

import kotlin.Unit;

import icons.Icons;

import androidx.compose.material.icons.filled.ArrowBackKt;

import kotlin.jvm.functions.Function2;

import androidx.compose.material3.IconKt;

import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

final class BillingAddressComposables$Lambda19 implements Function2 {
    public static final BillingAddressComposables$Lambda19 INSTANCE = new BillingAddressComposables$Lambda19();

    public final void render(Composer composer, int changed) {
        // The skip path returns before any trace event starts. For example, changed 2 with a
        // skipping composer skips, while changed 1 draws.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-165919311, changed, -1, "raltatix.ru.monica.ui.screens.ComposableSingletons$AddEditBillingAddressScreenKt.lambda-19.<anonymous> (AddEditBillingAddressScreen.kt:482)");
        }
        // The description string is resolved with the same composer before Icon runs. 0 and 12 are
        // passed as written.
        JavaComposeBridge.Icon(ArrowBackKt.getArrowBack(Icons.INSTANCE.getDefault()), StringResources_androidKt.stringResource(ResourceIds.lambda19IconDescription, composer, 0), null, 0L, composer, 0, 12);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // A non-Number changed argument throws ClassCastException before render runs.
        render((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
