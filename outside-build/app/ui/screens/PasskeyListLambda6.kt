package app.ui.screens

import W6.K_2
import app.monica.content.ResourceIds
import l7.p_2
import n0.jc
import r1.f_2
import s0.r_2
import s0.t_2

/* compiled from: PasskeyListScreen.kt */
internal object PasskeyListLambda6 : p_2<Any?, Any?, Any?> {

    /**
     * changed = 2 skips when composer.w() is true. Any value whose low two bits are not 2 runs the
     * body.
     */
    fun content(composer: r_2, changed: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 3) == 2 && composer.w()) {
            composer.F()
        } else {
            if (t_2.k()) {
                // Key must equal composableLambda6's z_2.c key.
                t_2.o(210757727, changed, -1,
                        "app.ui.screens.ComposableSingletons\$PasskeyListScreenKt.lambda-6.<anonymous> (PasskeyListScreen.kt:1145)")
            }
            // The label is resolved through the composer each time the body runs.
            jc.j(f_2.a(ResourceIds.menuItemLabel, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 0, 0, 262142)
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
