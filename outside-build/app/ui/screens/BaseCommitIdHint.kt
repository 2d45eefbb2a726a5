package app.ui.screens

import W6.K_2
import l7.p_2
import n0.jc
import s0.r_2
import s0.t_2

// Placeholder text for the base commit ID field.
internal class BaseCommitIdHint : p_2 {

    fun Content(composer: r_2, changed: Int) {
        if ((changed and 3) == 2 && composer.w()) {
            composer.F()
        } else {
            if (t_2.k()) {
                t_2.o(2004052816, changed, -1, "app.ui.screens.ComposableSingletons\$MdbxManagerScreenKt.lambda-23.<anonymous> (MdbxManagerScreen.kt:1497)")
            }
            // The hint says the base commit ID may be left blank. Nothing here checks or trims the
            // value.
            jc.j("Base commit ID，可留空", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142)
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
        val instance = BaseCommitIdHint()
    }
}
