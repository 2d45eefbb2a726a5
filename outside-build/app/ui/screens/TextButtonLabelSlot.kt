package app.ui.screens

import L.r1_2
import W6.K_2
import app.monica.content.ResourceIds
import l7.q_2
import n0.jc
import r1.f_2
import s0.r_2
import s0.t_2

internal object TextButtonLabelSlot : q_2 {
    fun renderContent(rowScope: r1_2, composer: r_2, changed: Int) {
        // 0x11 masks bits 0 and 4; only a result of 16 (e.g. changed 16 or 48, not 17) lets
        // composer.w() decide to skip.
        if ((changed and 0x11) == 16 && composer.w()) {
            composer.F()
        } else {
            if (t_2.k()) {
                t_2.o(-2002823866, changed, -1,
                    "com.example.monica.ui.screens.ComposableSingletons\$AddEditPasswordScreenKt.lambda-44.<anonymous> (AddEditPasswordScreen.kt:2811)")
            }
            jc.j(f_2.a(ResourceIds.textButtonLabel, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, composer, 0, 0, 262142)
            if (t_2.k()) {
                t_2.n()
            }
        }
    }

    override fun g(scope: Any?, composer: Any?, changed: Any?): Any? {
        // Arguments of the wrong type fail here with ClassCastException.
        renderContent(scope as r1_2, composer as r_2, (changed as Number).toInt())
        return K_2.a
    }
}
