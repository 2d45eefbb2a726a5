package app.ui.screens;

import app.monica.content.ResourceIds;

import app.icon.PresetFieldState;

import W6.Unit;

import l7.Function2;

import n0.IconKt;

import r1.StringResources_androidKt;

import s0.Composer;
import s0.ComposerKt;

final class SshKeyDetailLambda1 implements Function2 {
    public static final SshKeyDetailLambda1 INSTANCE = new SshKeyDetailLambda1();

    /**
     * With i & 3 equal to 2, the body runs only when w() is false; e.g. i = 6 can reach
     * composer.F(), i = 5 cannot.
     */
    public final void render(Composer composer, int i) {
        // Skip when the inputs are unchanged and the composer allows skipping.
        if ((i & 3) != 2 || !composer.w()) {
            if (ComposerKt.k()) {
                // Key 2116143538 must stay equal to lambda1's key in SshKeyDetailLambdas.
                ComposerKt.traceEventStart(2116143538, i, -1, "raltatix.ru.monica.ui.screens.ComposableSingletons$SshKeyDetailScreenKt.lambda-1.<anonymous> (SshKeyDetailScreen.kt:112)");
            }
            // The icon comes from PresetFieldState rather than Icons.a, and the description from a
            // localized string resource.
            IconKt.Icon(PresetFieldState.INSTANCE.getIcon(), StringResources_androidKt.stringResource(ResourceIds.sshKeyIconDescription, composer, 0), null, 0L, composer, 0, 12);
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
