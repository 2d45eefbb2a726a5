package app.ui.screens

import W6.K_2
import h0.a_2
import k0.d2_2
import l7.p_2
import n0.X3_2
import s0.r_2
import s0.t_2

/* compiled from: PasskeyListScreen.kt */
internal object PasskeyListLambda7 : p_2<Any?, Any?, Any?> {

    /**
     * Same skip rule as the other two-argument lambdas: (changed and 3) must be 2.
     */
    fun content(composer: r_2, changed: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 3) == 2 && composer.w()) {
            composer.F()
        } else {
            if (t_2.k()) {
                // Key must equal composableLambda7's z_2.c key.
                t_2.o(-772639902, changed, -1,
                        "app.ui.screens.ComposableSingletons\$PasskeyListScreenKt.lambda-7.<anonymous> (PasskeyListScreen.kt:1146)")
            }
            // The second argument is null here, where Lambda1 to 4 pass a resolved ResourceIds
            // string.
            X3_2.e(d2_2.a(a_2.a.a()), null, null, 0L, composer, 48, 12)
            if (t_2.k()) {
                t_2.n()
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        content(p1 as r_2, (p2 as Number).toInt())
        return K_2.a
    }
}
