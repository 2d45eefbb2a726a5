package app.ui.screens

import app.monica.content.ResourceIds
import n0.jc
import r1.f_2
import s0.r_2
import s0.t_2
import raltatix.ru.monica.data.ScanMode

internal class SegmentedItemContent(
    private val mode: ScanMode
) : Function2<r_2, Int, Unit> {

    fun renderLabel(composer: r_2, changed: Int) {
        val acc = changed
        val comp = composer

        // Only the low two bits of changed are tested. A value of 2 or 6 gives true, and 1, 3 or 7
        // give false. When skip is false, comp.w() is not called at all.
        val skip = (acc and 3) == 2
        val skippable = skip && comp.w()
        if (skippable) {
            comp.F()
        } else {
            if (t_2.k()) {
                t_2.o(
                    1882882893, acc, -1,
                    "raltatix.ru.monica.ui.screens.ExtensionSegmentedItem.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ExtensionsScreen.kt:630)"
                )
            }
            // The when is used as a value, so a new ScanMode constant won't compile until it gets
            // a branch here, with its own X key and a matching N.
            val label = when (mode) {
                ScanMode.SINGLE -> {
                    comp.X(1857751672)
                    val text = f_2.a(ResourceIds.scanModeSingle, comp, 0)
                    comp.N()
                    text
                }
                ScanMode.CONTINUOUS -> {
                    comp.X(1857755264)
                    val text = f_2.a(ResourceIds.scanModeContinuous, comp, 0)
                    comp.N()
                    text
                }
            }
            jc.j(
                label, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                comp, 0, 0, 262142
            )
            if (t_2.k()) {
                t_2.n()
            }
        }
    }

    override fun invoke(composer: r_2, changed: Int) {
        renderLabel(composer, changed)
    }
}
