package app.ui.components

import W6.K_2
import l7.p_2
import r1.f_2
import app.monica.content.ResourceIds
import s0.t_2
import raltatix.ru.monica.data.SecureItem

/**
 * Picks between two resources based on item.isFavorite and passes the result as the text argument.
 */
internal class TotpVisibilityIconContent(
    private val item: SecureItem
) : p_2 {

    fun content(r: s0.r_2, i: Int) {
        // Skips when the composer reports the input as unchanged.
        if ((i and 3) == 2 && r.w()) {
            r.F()
        } else {
            if (t_2.k()) {
                t_2.o(-222577653, i, -1, "raltatix.ru.monica.ui.components.TotpCodeCard.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TotpCodeCard.kt:490)")
            }
            // Only the first argument varies here. Every other argument stays at its default, so
            // no modifier or style is applied.
            n0.jc.j(f_2.a(if (item.isFavorite) ResourceIds.favoriteActive else ResourceIds.favoriteInactive, r, 0), null, 0L,
                null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, r, 0, 0, 262142)
            if (t_2.k()) {
                t_2.n()
            }
        }
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        // Any second argument that is not a Number throws ClassCastException.
        content(o as s0.r_2, (o1 as Number).toInt())
        return K_2.a
    }
}
