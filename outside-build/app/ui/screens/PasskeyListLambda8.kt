package app.ui.screens

import T0.v0_2
import app.monica.content.ResourceIds
import h0.a_2
import k0.K_2
import l7.p_2
import n0.J4_2
import n0.X3_2
import r1.f_2
import s0.r_2
import s0.t_2

/* compiled from: PasskeyListScreen.kt */
internal object PasskeyListLambda8 : p_2<Any?, Any?, Any?> {

    /**
     * changed = 6 may skip (6 and 3 = 2), while changed = 7 always runs.
     */
    fun content(composer: r_2, changed: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 3) == 2 && composer.w()) {
            composer.F()
        } else {
            if (t_2.k()) {
                // Key must equal composableLambda8's z_2.c key.
                t_2.o(-395948996, changed, -1,
                        "app.ui.screens.ComposableSingletons\$PasskeyListScreenKt.lambda-8.<anonymous> (PasskeyListScreen.kt:1857)")
            }
            // Color comes from U(), not V() as in Lambda1 to 4, and goes through v0_2.l with 0.6f.
            X3_2.e(K_2.a(a_2.a.a()), f_2.a(ResourceIds.entryIconDescription, composer, 0), null,
                    v0_2.l(J4_2.a.a(composer, J4_2.b).U(), 0.6f, 0.0f, 0.0f, 0.0f, 14, null), composer, 0, 4)
            if (t_2.k()) {
                t_2.n()
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        content(p1 as r_2, (p2 as Number).toInt())
        // Fully qualified because K_2 in this file is imported from k0, not W6.
        return W6.K_2.a
    }
}
