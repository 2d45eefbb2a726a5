package app.ui.screens

import W6.K_2
import app.monica.content.ResourceIds
import h0.a_2
import k0.d0_2
import l7.p_2
import n0.J4_2
import n0.X3_2
import r1.f_2
import s0.r_2
import s0.t_2

internal object ActionIconSlot : p_2 {
    fun renderContent(composer: r_2, changed: Int) {
        // changed 2 gives 2 and 3 = 2, so a skip is possible; changed 1 gives 1 and always draws.
        if ((changed and 3) == 2 && composer.w()) {
            composer.F()
        } else {
            if (t_2.k()) {
                t_2.o(-783513192, changed, -1,
                    "com.example.monica.ui.screens.ComposableSingletons\$AddEditPasswordScreenKt.lambda-48.<anonymous> (AddEditPasswordScreen.kt:2950)")
            }
            // Tint is E() from J4_2.a, unlike the c0() tint in TrailingIconSlot; the description
            // is ResourceIds.actionIconDescription.
            X3_2.e(d0_2.a(a_2.a.a()), f_2.a(ResourceIds.actionIconDescription, composer, 0), null, J4_2.a.a(composer, J4_2.b).E(), composer, 0, 4)
            if (t_2.k()) {
                t_2.n()
            }
        }
    }

    override fun invoke(composer: Any?, changed: Any?): Any? {
        renderContent(composer as r_2, (changed as Number).toInt())
        return K_2.a
    }
}
