package app.ui.screens

import L.r1_2
import W6.K_2
import app.monica.content.ResourceIds
import l7.q_2
import n0.jc
import r1.f_2
import s0.r_2
import s0.t_2

internal object FilledTonalButtonSlot : q_2 {
    fun renderContent(rowScope: r1_2, composer: r_2, changed: Int) {
        // Only values of changed with bit 0 clear and bit 4 set may skip, e.g. 16 or 48; 1 or 17
        // always draw.
        if ((changed and 0x11) == 16 && composer.w()) {
            composer.F()
        } else {
            if (t_2.k()) {
                t_2.o(-1685835703, changed, -1,
                    "com.example.monica.ui.screens.ComposableSingletons\$AddEditPasswordScreenKt.lambda-97.<anonymous> (AddEditPasswordScreen.kt:4710)")
            }
            // The label is ResourceIds.filledTonalButtonLabel, read through the composer.
            jc.j(f_2.a(ResourceIds.filledTonalButtonLabel, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, composer, 0, 0, 262142)
            if (t_2.k()) {
                t_2.n()
            }
        }
    }

    override fun g(scope: Any?, composer: Any?, changed: Any?): Any? {
        renderContent(scope as r1_2, composer as r_2, (changed as Number).toInt())
        return K_2.a
    }
}
