package app.ui.screens

import I1.h_2
import L.r1_2
import L.u1_2
import L.x1_2
import L0.m_2
import W6.K_2
import h0.a_2
import k0.E0_2
import l7.q_2
import n0.X3_2
import n0.jc
import s0.r_2
import s0.t_2

// Button content: icon, spacer and "open" label.
internal class OpenButton : q_2 {

    fun Content(rowScope: r1_2, composer: r_2, changed: Int) {
        if ((changed and 0x11) == 16 && composer.w()) {
            composer.F()
        } else {
            if (t_2.k()) {
                t_2.o(-2081562248, changed, -1, "app.ui.screens.ComposableSingletons\$MdbxManagerScreenKt.lambda-9.<anonymous> (MdbxManagerScreen.kt:853)")
            }
            // The icon is 18 and the spacer 6, larger than the 16 and 4 used by the view-changes
            // and rollback buttons.
            X3_2.e(E0_2.a(a_2.a.a()), null, u1_2.q(m_2.a_5, h_2.j(18)), 0L, composer, 432, 8)
            // Same 6 spacer as the export button, whose icon has no explicit size.
            x1_2.a(u1_2.v(m_2.a_5, h_2.j(6)), composer, 6)
            jc.j("打开", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
            if (t_2.k()) {
                t_2.n()
            }
        }
    }

    override fun g(p1: Any?, p2: Any?, p3: Any?): Any? {
        Content(p1 as r1_2, p2 as r_2, (p3 as Number).toInt())
        return K_2.a
    }

    companion object {
        @JvmField
        val instance = OpenButton()
    }
}
