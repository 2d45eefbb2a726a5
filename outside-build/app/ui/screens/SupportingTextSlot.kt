package app.ui.screens

import W6.K_2
import app.monica.content.ResourceIds
import l7.p_2
import n0.jc
import r1.f_2
import s0.r_2
import s0.t_2

internal object SupportingTextSlot : p_2 {
    fun renderContent(composer: r_2, changed: Int) {
        // With changed 2 or 6 the mask gives 2, so composer.w() is consulted; changed 3 gives 3
        // and always draws.
        if ((changed and 3) == 2 && composer.w()) {
            composer.F()
        } else {
            if (t_2.k()) {
                t_2.o(-157924349, changed, -1,
                    "com.example.monica.ui.screens.ComposableSingletons\$AddEditPasswordScreenKt.lambda-92.<anonymous> (AddEditPasswordScreen.kt:4518)")
            }
            // Label text is ResourceIds.supportingText, resolved through the composer.
            jc.j(f_2.a(ResourceIds.supportingText, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, composer, 0, 0, 262142)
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
