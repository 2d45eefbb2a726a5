package app.ui.screens;

import I1.h_2;

import L.u1_2;

import L0.m_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import h0.a_2;

import k0.F_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import n0.J4_2;
import n0.X3_2;

final class IconContent16 implements Function2 {
    public static final IconContent16 INSTANCE = new IconContent16();

    /**
     * Same as IconContent20 except for the value passed to h_2.j.
     */
    public final void Content(Composer composer, int changed) {
        // Skips only when the low two bits of changed equal 2 and skipping is allowed.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            // Keep this key equal to the one lambda7 is registered with.
            ComposerKt.traceEventStart(-812819870, changed, -1, "raltatix.ru.monica.ui.screens.ComposableSingletons$MdbxOneDriveOpenScreenKt.lambda-7.<anonymous> (MdbxOneDriveOpenScreen.kt:406)");
        }
        // 16 is the value passed to h_2.j here, against 20 in IconContent20. Both read J4_2.a.a
        // through the composer.
        X3_2.e(F_2.a(a_2.a.a()), null, u1_2.q(m_2.a_5, h_2.j(16)), J4_2.a.a(composer, J4_2.b).c0(), composer, 432, 0);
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
