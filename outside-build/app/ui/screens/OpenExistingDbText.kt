package app.ui.screens

import W6.K_2
import h0.a_2
import k0.E0_2
import l7.p_2
import n0.X3_2
import s0.r_2
import s0.t_2

// Icon for opening an existing database.
internal class OpenExistingDbText : p_2 {

    fun Content(composer: r_2, changed: Int) {
        // Only changed values whose low two bits equal 2 can reach composer.F().
        if ((changed and 3) == 2 && composer.w()) {
            composer.F()
        } else {
            if (t_2.k()) {
                t_2.o(575180528, changed, -1, "app.ui.screens.ComposableSingletons\$MdbxManagerScreenKt.lambda-2.<anonymous> (MdbxManagerScreen.kt:285)")
            }
            // Unlike the button icons, the string fills the second slot and no sized argument is
            // passed.
            X3_2.e(E0_2.a(a_2.a.a()), "打开已有数据库", null, 0L, composer, 48, 12)
            if (t_2.k()) {
                t_2.n()
            }
        }
    }

    /**
     * Throws if p2 is null or not a Number.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        Content(p1 as r_2, (p2 as Number).toInt())
        return K_2.a
    }

    companion object {
        @JvmField
        val instance = OpenExistingDbText()
    }
}
