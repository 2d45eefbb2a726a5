package app.ui.screens;

import app.monica.content.ResourceIds;

import W6.Unit;

import h0.Icons;

import k0.J_2;

import l7.Function2;

import n0.IconKt;

import r1.StringResources_androidKt;

import s0.Composer;
import s0.ComposerKt;

final class SettingsSearchSupportLambda1 implements Function2 {
    public static final SettingsSearchSupportLambda1 INSTANCE = new SettingsSearchSupportLambda1();

    /**
     * Only bits 0 and 1 of i are tested: i = 6 gives 6 & 3 = 2, so the body runs only when w() is
     * false; i = 1 gives 1 and always runs it.
     */
    public final void render(Composer composer, int i) {
        // Skip when the inputs are unchanged and the composer allows skipping.
        if ((i & 3) != 2 || !composer.w()) {
            if (ComposerKt.k()) {
                // Key -937276259 must stay equal to lambda1's key in SettingsSearchSupportLambdas.
                ComposerKt.traceEventStart(-937276259, i, -1, "raltatix.ru.monica.ui.screens.ComposableSingletons$SettingsSearchSupportKt.lambda-1.<anonymous> (SettingsSearchSupport.kt:53)");
            }
            // The description comes from a string resource, so it follows the device locale.
            IconKt.Icon(J_2.a(Icons.a.a()), StringResources_androidKt.stringResource(ResourceIds.settingsSearchIconDescription, composer, 0), null, 0L, composer, 0, 12);
            if (ComposerKt.k()) {
                ComposerKt.n();
                return;
            }
            return;
        }
        composer.F();
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        render((Composer) p1, ((Number) p2).intValue());
        return Unit.a;
    }
}
