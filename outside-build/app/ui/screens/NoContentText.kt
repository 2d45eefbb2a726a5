package app.ui.screens

import W6.K_2
import app.monica.content.ResourceIds
import l7.p_2
import n0.jc
import r1.f_2
import s0.r_2
import s0.t_2

// Text label loaded from a string resource.
internal class NoContentText : p_2 {

    fun Content(composer: r_2, changed: Int) {
        // Only changed values whose low two bits equal 2 can reach composer.F().
        if ((changed and 3) == 2 && composer.w()) {
            composer.F()
        } else {
            if (t_2.k()) {
                t_2.o(1011771013, changed, -1, "app.ui.screens.ComposableSingletons\$MdbxManagerScreenKt.lambda-7.<anonymous> (MdbxManagerScreen.kt:514)")
            }
            // The text is looked up through ResourceIds.No, not hard-coded. The flag argument here
            // is 0, versus 6 in the literal-text calls.
            jc.j(f_2.a(ResourceIds.No, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
            if (t_2.k()) {
                t_2.n()
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        Content(p1 as r_2, (p2 as Number).toInt())
        return K_2.a
    }

    companion object {
        @JvmField
        val instance = NoContentText()
    }
}
