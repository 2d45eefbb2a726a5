package app.ui.screens

import L.r1_2
import W6.K_2
import app.monica.content.ResourceIds
import l7.q_2
import n0.jc
import r1.f_2
import s0.r_2
import s0.t_2

/* compiled from: PasskeyListScreen.kt */
internal object PasskeyListLambda12 : q_2<Any?, Any?, Any?, Any?> {

    /**
     * changed = 0 never skips, since 0 and 0x11 = 0, not 16.
     */
    fun content(scope: r1_2, composer: r_2, changed: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0x11) == 16 && composer.w()) {
            composer.F()
        } else {
            if (t_2.k()) {
                // Key must equal composableLambda12's z_2.c key.
                t_2.o(852922167, changed, -1,
                        "app.ui.screens.ComposableSingletons\$PasskeyListScreenKt.lambda-12.<anonymous> (PasskeyListScreen.kt:2351)")
            }
            jc.j(f_2.a(ResourceIds.singleButtonLabel, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 0, 0, 262142)
            if (t_2.k()) {
                t_2.n()
            }
        }
    }

    /**
     * p3 may be any Number. A Long beyond Int range keeps only its low 32 bits after toInt.
     */
    override fun g(p1: Any?, p2: Any?, p3: Any?): Any? {
        content(p1 as r1_2, p2 as r_2, (p3 as Number).toInt())
        return K_2.a
    }
}
