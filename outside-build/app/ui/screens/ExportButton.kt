package app.ui.screens

import I1.h_2
import L.r1_2
import L.u1_2
import L.x1_2
import L0.m_2
import W6.K_2
import h0.a_2
import k0.l0_2
import l7.q_2
import n0.X3_2
import n0.jc
import s0.r_2
import s0.t_2

// Button content: icon, spacer and "export" label.
internal class ExportButton : q_2 {

    fun Content(rowScope: r1_2, composer: r_2, changed: Int) {
        if ((changed and 0x11) == 16 && composer.w()) {
            composer.F()
        } else {
            if (t_2.k()) {
                t_2.o(-698773100, changed, -1, "app.ui.screens.ComposableSingletons\$MdbxManagerScreenKt.lambda-24.<anonymous> (MdbxManagerScreen.kt:1508)")
            }
            // Passes null where the open button passes an 18 size, with flags 48 and 12 instead of
            // 432 and 8.
            X3_2.e(l0_2.a(a_2.a.a()), null, null, 0L, composer, 48, 12)
            x1_2.a(u1_2.v(m_2.a_5, h_2.j(6)), composer, 6)
            jc.j("导出", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
            if (t_2.k()) {
                t_2.n()
            }
        }
    }

    /**
     * Throws if p1 is not r1_2, if p2 is not r_2, or if p3 is null or not a Number.
     */
    override fun g(p1: Any?, p2: Any?, p3: Any?): Any? {
        Content(p1 as r1_2, p2 as r_2, (p3 as Number).toInt())
        return K_2.a
    }

    companion object {
        @JvmField
        val instance = ExportButton()
    }
}
