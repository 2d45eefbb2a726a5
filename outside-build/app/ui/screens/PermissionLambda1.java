package app.ui.screens;

import app.monica.content.ResourceIds;

import W6.Unit;

import l7.Function2;

import n0.TextKt;

import r1.StringResources_androidKt;

import s0.Composer;
import s0.ComposerKt;

/**
 * Stateless shared singleton that draws the screen title text from a string resource.
 */
final class PermissionLambda1 implements Function2 {
    public static final PermissionLambda1 INSTANCE = new PermissionLambda1();

    PermissionLambda1() {
    }

    public final void render(Composer $composer, int $changed) {
        // Nothing changed and skipping is allowed: skip this group.
        if (($changed & 3) == 2 && $composer.w()) {
            $composer.F();
        } else {
            // Trace start and end sit behind the same check, so they always come in pairs.
            if (ComposerKt.k()) {
                ComposerKt.o(822258977, $changed, -1, "raltatix.ru.monica.ui.screens.ComposableSingletons$PermissionManagementScreenKt.lambda-1.<anonymous> (PermissionManagementScreen.kt:65)");
            }
            TextKt.j(StringResources_androidKt.a(ResourceIds.screenTitle, $composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 262142);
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
