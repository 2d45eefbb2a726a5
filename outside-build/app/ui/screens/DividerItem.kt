package app.ui.screens

import L.u1_2
import L0.m_2
import N.e_2
import W6.K_2
import l7.q_2
import n0.G7_2
import s0.r_2
import s0.t_2

// List item: full-width divider.
internal class DividerItem : q_2 {

    fun Content(lazyItemScope: e_2, composer: r_2, changed: Int) {
        // Only changed values with bit 4 set and bit 0 clear, such as 16 or 48, can reach
        // composer.F().
        if ((changed and 0x11) == 16 && composer.w()) {
            composer.F()
        } else {
            // The opening call here and the closing call below share this guard, so keep them
            // paired.
            if (t_2.k()) {
                t_2.o(2078593298, changed, -1, "app.ui.screens.ComposableSingletons\$MdbxManagerScreenKt.lambda-18.<anonymous> (MdbxManagerScreen.kt:1344)")
            }
            G7_2.F(u1_2.h(m_2.a_5, 0.0f, 1, null), 0L, 0L, 0, 0.0f, composer, 6, 30)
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
        val instance = DividerItem()
    }
}
