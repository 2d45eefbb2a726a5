package app.ui.components

import I1.h_2
import L0.m_2
import W6.K_2
import Z0.d_2
import l7.p_2
import s0.t_2

/**
 * Draws the stored source with a fixed tint. Both values are constructor fields, so a different
 * tint needs a new instance.
 */
internal class CategoryIconContent(
    private val source: d_2,
    private val tint: Long
) : p_2 {

    fun content(r: s0.r_2, i: Int) {
        // Skips when the composer reports the input as unchanged.
        if ((i and 3) == 2 && r.w()) {
            r.F()
        } else {
            if (t_2.k()) {
                t_2.o(809158758, i, -1, "raltatix.ru.monica.ui.components.CreateCategoryDialog.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CreateCategoryDialog.kt:305)")
            }
            val modifier = L.c1_2.n(m_2.a_5, h_2.j(10))
            // The modifier argument is fixed at 10 and is rebuilt on every run.
            n0.X3_2.e(source, null, modifier, tint, r, 432, 0)
            if (t_2.k()) {
                t_2.n()
            }
        }
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        content(o as s0.r_2, (o1 as Number).toInt())
        return K_2.a
    }
}
