package app.ui.screens

import L.u1_2
import L0.m_2
import N.e_2
import W6.K_2
import l7.q_2
import n0.r0_2
import s0.r_2
import s0.t_2

// List item: full-width card holding the "no incremental commits" message.
internal class DividerWithSurface : q_2 {

    /**
     * Despite the name, this draws the full-width card below, not a divider.
     */
    fun Content(lazyItemScope: e_2, composer: r_2, changed: Int) {
        if ((changed and 0x11) == 16 && composer.w()) {
            composer.F()
        } else {
            if (t_2.k()) {
                t_2.o(-571353486, changed, -1, "app.ui.screens.ComposableSingletons\$MdbxManagerScreenKt.lambda-21.<anonymous> (MdbxManagerScreen.kt:1434)")
            }
            // The message is not built here. It comes from the shared holder's card content, so
            // edit it there.
            r0_2.s(u1_2.h(m_2.a_5, 0.0f, 1, null), null, null, null, null, MdbxManagerComposables.instance.noIncrementalCommitsCardContent(), composer, 196614, 30)
            if (t_2.k()) {
                t_2.n()
            }
        }
    }

    override fun g(p1: Any?, p2: Any?, p3: Any?): Any? {
        Content(p1 as e_2, p2 as r_2, (p3 as Number).toInt())
        return K_2.a
    }

    companion object {
        @JvmField
        val instance = DividerWithSurface()
    }
}
