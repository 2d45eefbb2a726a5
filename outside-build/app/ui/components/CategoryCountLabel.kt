package app.ui.components

import H1.v_2
import I1.h_2
import L0.m_2
import W6.K_2
import l7.p_2
import s0.t_2
import app.vault.CategoryRecord

/**
 * Despite its name, this class renders a folder path built from the record and the folder list.
 */
internal class CategoryCountLabel(
    private val record: CategoryRecord,
    private val state: s0.F2_2
) : p_2 {

    fun content(r: s0.r_2, i: Int) {
        // Skips when the composer reports the input as unchanged.
        if ((i and 3) == 2 && r.w()) {
            r.F()
        } else {
            if (t_2.k()) {
                t_2.o(-1066829190, i, -1, "raltatix.ru.monica.ui.components.CreateCategoryDialog.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CreateCategoryDialog.kt:585)")
            }
            // The path is rebuilt from the current state value on every run, so it reflects folder
            // list changes without a new instance.
            val text = buildFolderPathOf(record, getFolderList(state))
            val overflow = v_2.a.b()
            n0.jc.j(text, L.u1_2.x(m_2.a_5, 0.0f, h_2.j(220), 1, null), 0L, null, 0L, null, null, null, 0L, null, null, 0L,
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
