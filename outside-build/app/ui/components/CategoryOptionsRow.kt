package app.ui.components

import E0.z_2
import L.n0_2
import W6.K_2
import l7.a_2
import l7.q_2
import n0.I8_2
import s0.t_2

/**
 * Draws a "none" chip followed by one chip per option, all sharing one interactionSource and one
 * `selected` holder.
 */
internal class CategoryOptionsRow(
    private val interactionSource: I8_2,
    private val options: List<CategoryOption>,
    private val selected: s0.a1_2
) : q_2 {

    fun content(flowRowScope: n0_2, r: s0.r_2, i: Int) {
        // Skips when the composer reports the input as unchanged.
        if ((i and 0x11) == 16 && r.w()) {
            r.F()
        } else {
            if (t_2.k()) {
                t_2.o(-1583241753, i, -1, "raltatix.ru.monica.ui.components.CreateCategoryDialog.<anonymous>.<anonymous>.<anonymous> (CreateCategoryDialog.kt:414)")
            }
            val selectedPath = getParentPath(selected)
            // Both a null path and one accepted by u7.q_2.o0 count as no category.
            val isNoCategory = selectedPath == null || u7.q_2.o0(selectedPath)
            r.X(-1269875762)
            var rememberedClear = r.g()
            // The clear action is built only when the stored value is the s0.r_2.a.a() marker, so
            // one instance is reused afterwards.
            if (rememberedClear === s0.r_2.a.a()) {
                rememberedClear = a_2 {
                    setSelectedFolderId(selected, null)
                    K_2.a
                }
                r.O(rememberedClear)
            }
            val onClearClick = rememberedClear as a_2
            r.N()
            val lambdas = CategoryDialogSingletons.INSTANCE
            n0.a1_2.I(isNoCategory, onClearClick, lambdas.noneChipLabel(), null, false, lambdas.noneChipIcon(), null, null,
                interactionSource, null, null, null, null, null, r, 197040, 0, 16088)

            for (option in options) {
                // getParentPath is called again for each option rather than reusing selectedPath,
                // so every chip reads the current value.
                val isSelected = getParentPath(selected) == option.path
                r.X(196694038)
                val optionChanged = r.W(option)
                var rememberedSelect = r.g()
                // The select action is rebuilt when r.W(option) returns true, so the stored action
                // never points at a stale option.
                if (optionChanged || rememberedSelect === s0.r_2.a.a()) {
                    rememberedSelect = a_2 {
                        setSelectedFolderId(selected, option.path)
                        K_2.a
                    }
                    r.O(rememberedSelect)
                }
                val onOptionClick = rememberedSelect as a_2
                r.N()
                // Key 358096772 matches the one inside CategoryOptionLabel.
                n0.a1_2.I(isSelected, onOptionClick, z_2.e(358096772, true, CategoryOptionLabel(option), r, 54), null, false,
                    CategoryDialogSingletons.INSTANCE.optionChipIcon(), null, null, interactionSource, null, null, null, null,
                    null, r, 196992, 0, 16088)
            }
            if (t_2.k()) {
                t_2.n()
            }
        }
    }

    override fun g(o: Any?, o1: Any?, o2: Any?): Any? {
        content(o as n0_2, o1 as s0.r_2, (o2 as Number).toInt())
        return K_2.a
    }
}
