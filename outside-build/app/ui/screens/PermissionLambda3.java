package app.ui.screens;

import app.monica.content.ResourceIds;

import W6.Unit;

import h0.Icons;

import k0.S1_2;

import l7.Function2;

import n0.IconKt;

import r1.StringResources_androidKt;

import s0.Composer;
import s0.ComposerKt;

/**
 * Stateless shared singleton that draws an icon labelled from the primaryIconLabel resource.
 */
final class PermissionLambda3 implements Function2 {
    public static final PermissionLambda3 INSTANCE = new PermissionLambda3();

    PermissionLambda3() {
    }

    public final void render(Composer $composer, int $changed) {
        // Nothing changed and skipping is allowed: skip this group.
        if (($changed & 3) == 2 && $composer.w()) {
            $composer.F();
        } else {
            // Trace start and end sit behind the same check, so they always come in pairs.
            if (ComposerKt.k()) {
                ComposerKt.o(-1978810066, $changed, -1, "raltatix.ru.monica.ui.screens.ComposableSingletons$PermissionManagementScreenKt.lambda-3.<anonymous> (PermissionManagementScreen.kt:79)");
            }
            IconKt.e(S1_2.a(Icons.a.a()), StringResources_androidKt.a(ResourceIds.primaryIconLabel, $composer, 0), null, 0L, $composer, 0, 12);
            if (ComposerKt.k()) {
                ComposerKt.n();
            }
        }
    }

    @Override
    public Object invoke(Object object, Object object2) {
        // The arguments must be a Composer and a Number, or the casts throw.
        render((Composer) object, ((Number) object2).intValue());
        return Unit.a;
    }
}
