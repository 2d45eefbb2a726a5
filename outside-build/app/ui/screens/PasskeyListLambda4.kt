package app.ui.screens

import W6.K_2
import app.monica.content.ResourceIds
import h0.a_2
import k0.t1_2
import l7.p_2
import n0.J4_2
import n0.X3_2
import r1.f_2
import s0.r_2
import s0.t_2

/* compiled from: PasskeyListScreen.kt */
internal object PasskeyListLambda4 : p_2<Any?, Any?, Any?> {

    /**
     * changed = 10 still allows skipping (10 and 3 = 2), while changed = 0 always runs the body.
     */
    fun content(composer: r_2, changed: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 3) == 2 && composer.w()) {
            composer.F()
        } else {
            if (t_2.k()) {
                // Key must equal the one given to z_2.c for composableLambda4.
                t_2.o(-1552143278, changed, -1,
                        "app.ui.screens.ComposableSingletons\$PasskeyListScreenKt.lambda-4.<anonymous> (PasskeyListScreen.kt:1089)")
            }
            X3_2.e(t1_2.a(a_2.a.a()), f_2.a(ResourceIds.alternateIconDescription, composer, 0), null, J4_2.a.a(composer, J4_2.b).V(), composer, 0, 4)
            if (t_2.k()) {
                t_2.n()
            }
        }
    }

    /**
     * p1 must be an r_2 and p2 a Number, or the casts throw.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        content(p1 as r_2, (p2 as Number).toInt())
        return K_2.a
    }
}
