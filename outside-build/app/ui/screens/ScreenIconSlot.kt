package app.ui.screens

import app.monica.content.ResourceIds
import h0.a_2
import k0.K_2
import l7.p_2
import n0.X3_2
import r1.f_2
import s0.r_2
import s0.t_2

internal object ScreenIconSlot : p_2 {
    fun renderContent(composer: r_2, changed: Int) {
        // When changed and 3 is 2 (e.g. 6) and composer.w() holds, nothing is drawn and
        // composer.F() runs instead.
        if ((changed and 3) == 2 && composer.w()) {
            composer.F()
        } else {
            if (t_2.k()) {
                t_2.o(1319162319, changed, -1,
                    "com.example.monica.ui.screens.ComposableSingletons\$AddEditPasswordScreenKt.lambda-90.<anonymous> (AddEditPasswordScreen.kt:4496)")
            }
            X3_2.e(K_2.a(a_2.a.a()), f_2.a(ResourceIds.screenIconDescription, composer, 0), null, 0L, composer, 0, 12)
            if (t_2.k()) {
                t_2.n()
            }
        }
    }

    override fun invoke(composer: Any?, changed: Any?): Any? {
        // changed may be any Number; toInt() truncates it.
        renderContent(composer as r_2, (changed as Number).toInt())
        return W6.K_2.a
    }
}
