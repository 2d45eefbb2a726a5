package app.ui.screens

import I1.h_2
import L.r1_2
import L.u1_2
import L.x1_2
import L0.m_2
import W6.K_2
import Z0.d_2
import app.monica.content.ResourceIds
import h0.a_2
import k0.j1_2
import l7.q_2
import n0.X3_2
import n0.jc
import r1.f_2
import s0.r_2
import s0.t_2

/* compiled from: PasskeyListScreen.kt */
internal object PasskeyListLambda13 : q_2<Any?, Any?, Any?, Any?> {

    /**
     * Skips only when changed and 0x11 = 16, as with 16 or 48. A value of 17 always runs the body.
     */
    fun content(scope: r1_2, composer: r_2, changed: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0x11) == 16 && composer.w()) {
            composer.F()
        } else {
            if (t_2.k()) {
                // Key must equal composableLambda13's z_2.c key.
                t_2.o(976163004, changed, -1,
                        "app.ui.screens.ComposableSingletons\$PasskeyListScreenKt.lambda-13.<anonymous> (PasskeyListScreen.kt:2359)")
            }
            val icon: d_2 = j1_2.a(a_2.a.a())
            // Both size calls start from this same m_2.a_5, so the 18 and the 8 apply to separate
            // chains.
            val modifier = m_2.a_5
            X3_2.e(icon, null, u1_2.q(modifier, h_2.j(18)), 0L, composer, 432, 8)
            // Runs after the icon and before the label; the three calls keep that order.
            x1_2.a(u1_2.v(modifier, h_2.j(8)), composer, 6)
            jc.j(f_2.a(ResourceIds.iconButtonLabel, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 0, 0, 262142)
            if (t_2.k()) {
                t_2.n()
            }
        }
    }

    override fun g(p1: Any?, p2: Any?, p3: Any?): Any? {
        content(p1 as r1_2, p2 as r_2, (p3 as Number).toInt())
        return K_2.a
    }
}
