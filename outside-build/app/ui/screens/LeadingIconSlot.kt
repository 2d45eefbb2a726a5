package app.ui.screens

import W6.K_2
import app.monica.content.ResourceIds
import h0.a_2
import k0.S1_2
import l7.p_2
import n0.X3_2
import r1.f_2
import s0.r_2
import s0.t_2

internal object LeadingIconSlot : p_2 {
    fun renderContent(composer: r_2, changed: Int) {
        if ((changed and 3) == 2 && composer.w()) {
            composer.F()
        } else {
            if (t_2.k()) {
                t_2.o(-2068998395, changed, -1,
                    "com.example.monica.ui.screens.ComposableSingletons\$AddEditPasswordScreenKt.lambda-93.<anonymous> (AddEditPasswordScreen.kt:4547)")
            }
            // Description comes from ResourceIds.leadingIconDescription, and 0L is passed as the
            // tint, unlike the c0() tint in TrailingIconSlot.
            X3_2.e(S1_2.a(a_2.a.a()), f_2.a(ResourceIds.leadingIconDescription, composer, 0), null, 0L, composer, 0, 12)
            if (t_2.k()) {
                t_2.n()
            }
        }
    }

    override fun invoke(composer: Any?, changed: Any?): Any? {
        // A composer that is not r_2, or a changed that is not a Number, throws ClassCastException
        // here.
        renderContent(composer as r_2, (changed as Number).toInt())
        return K_2.a
    }
}
