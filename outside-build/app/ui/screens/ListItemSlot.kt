/*
 * Wraps AddEditPasswordScreenSingletons.cardContent() in r0_2.o, with u1_2.h applied to m_2.a_5
 * and colours from h0_2.a.e built on the J4_2 theme value; g casts the scope, composer and flags,
 * then forwards them to renderContent.
 */
package app.ui.screens

import L.u1_2
import L0.m_2
import N.e_2
import W6.K_2
import l7.q_2
import n0.J4_2
import n0.h0_2
import n0.r0_2
import s0.r_2
import s0.t_2

internal object ListItemSlot : q_2 {
    fun renderContent(itemScope: e_2, composer: r_2, changed: Int) {
        // The mask 0x11 keeps bits 0 and 4, so changed = 16 gives 16. Then only composer.F() runs
        // if composer.w() is true, while changed = 17 gives 17 and always renders.
        if ((changed and 0x11) == 16 && composer.w()) {
            composer.F()
        } else {
            if (t_2.k()) {
                t_2.o(902900420, changed, -1,
                    "com.example.monica.ui.screens.ComposableSingletons\$AddEditPasswordScreenKt.lambda-5.<anonymous> (AddEditPasswordScreen.kt:1923)")
            }
            r0_2.o(u1_2.h(m_2.a_5, 0.0f, 1, null), null,
                h0_2.a.e(J4_2.a.a(composer, J4_2.b).F(), 0L, 0L, 0L, composer, h0_2.b shl 12, 14), null,
                AddEditPasswordScreenSingletons.cardContent(), composer, 24582, 10)
            if (t_2.k()) {
                t_2.n()
            }
        }
    }

    override fun g(scope: Any?, composer: Any?, changed: Any?): Any? {
        renderContent(scope as e_2, composer as r_2, (changed as Number).toInt())
        return K_2.a
    }
}
