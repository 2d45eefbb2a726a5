package app.ui.screens

import L.G_2
import W6.K_2
import l7.q_2
import s0.r_2
import s0.t_2

/* compiled from: PasskeyListScreen.kt */
internal object PasskeyListLambda5 : q_2<Any?, Any?, Any?, Any?> {

    /**
     * Uses mask 0x11, not 3: changed = 16 may skip, and changed = 17 or 0 always runs.
     */
    fun content(scope: G_2, composer: r_2, changed: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0x11) == 16 && composer.w()) {
            composer.F()
        } else {
            if (t_2.k()) {
                // Key must equal composableLambda5's z_2.c key.
                t_2.o(-554864732, changed, -1,
                        "app.ui.screens.ComposableSingletons\$PasskeyListScreenKt.lambda-5.<anonymous> (PasskeyListScreen.kt:1121)")
            }
            if (t_2.k()) {
                t_2.n()
            }
        }
    }

    /**
     * p1 must be a G_2 and p2 an r_2, or the casts throw.
     */
    override fun g(p1: Any?, p2: Any?, p3: Any?): Any? {
        content(p1 as G_2, p2 as r_2, (p3 as Number).toInt())
        return K_2.a
    }
}
