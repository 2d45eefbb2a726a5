package app.ui.screens

import n0.T2
import s0.a1_2
import s0.r_2
import s0.t_2

/**
 * Trailing content of the anchor field. It passes isDropdownExpanded(selected) to T2.a.b.
 */
internal class DropdownSelectedTextLambda(
    private val selected: a1_2<Boolean>
) : (r_2, Int) -> Unit {
    override fun invoke(
        composer: r_2,
        changed: Int
    ) {
        if ((changed and 3) == 2 && composer.w()) {
            composer.F()
            return
        }
        if (t_2.k()) {
            t_2.o(
                2041640833,
                changed,
                -1,
                "raltatix.ru.monica.ui.screens.AutofillSettingsV2Screen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AutofillSettingsV2Screen.kt:332)"
            )
        }

        // selected is read on every call, so the value follows each open and close.
        T2.a.b(isDropdownExpanded(this.selected), null, composer, T2.c shl 6, 2)

        if (t_2.k()) {
            t_2.n()
        }
    }
}
