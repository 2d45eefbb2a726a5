package app.ui.screens

import W6.K_2
import app.monica.content.ResourceIds
import h0.a_2
import k0.E1_2
import l7.p_2
import n0.J4_2
import n0.X3_2
import r1.f_2
import s0.r_2
import s0.t_2

internal object SecondaryIconSlot : p_2 {
    fun renderContent(composer: r_2, changed: Int) {
        if ((changed and 3) == 2 && composer.w()) {
            composer.F()
        } else {
            if (t_2.k()) {
                t_2.o(-2411089, changed, -1,
                    "com.example.monica.ui.screens.ComposableSingletons\$AddEditPasswordScreenKt.lambda-50.<anonymous> (AddEditPasswordScreen.kt:3005)")
            }
            // This slot uses the same icon, ResourceIds.trailingIconDescription and c0() tint as
            // TrailingIconSlot; keep both in step when editing either.
            X3_2.e(E1_2.a(a_2.a.a()), f_2.a(ResourceIds.trailingIconDescription, composer, 0), null, J4_2.a.a(composer, J4_2.b).c0(), composer, 0, 4)
            if (t_2.k()) {
                t_2.n()
            }
        }
    }

    override fun invoke(composer: Any?, changed: Any?): Any? {
        // changed may be any Number and toInt() truncates it; a non-Number throws
        // ClassCastException.
        renderContent(composer as r_2, (changed as Number).toInt())
        return K_2.a
    }
}
