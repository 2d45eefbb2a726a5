package app.ui.components

import H1.v_2
import I1.h_2
import L0.m_2
import W6.K_2
import l7.p_2
import s0.t_2

/**
 * Shows the path of one option. CategoryOptionsRow builds it with the same key, 358096772, that
 * this class passes to t_2.o.
 */
internal class CategoryOptionLabel(
    private val option: CategoryOption
) : p_2 {

    fun content(r: s0.r_2, i: Int) {
        // Skips when the composer reports the input as unchanged.
        if ((i and 3) == 2 && r.w()) {
            r.F()
        } else {
            if (t_2.k()) {
                t_2.o(358096772, i, -1, "raltatix.ru.monica.ui.components.CreateCategoryDialog.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CreateCategoryDialog.kt:427)")
            }
            val text = option.path
            val overflow = v_2.a.b()
            // The cap of 210 here differs from the vault, database and group labels, so keep each
            // one separate when adjusting.
            n0.jc.j(text, L.u1_2.x(m_2.a_5, 0.0f, h_2.j(210), 1, null), 0L, null, 0L, null, null, null, 0L, null, null, 0L,
                overflow, false, 1, 0, null, null, r, 48, 24960, 241660)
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
