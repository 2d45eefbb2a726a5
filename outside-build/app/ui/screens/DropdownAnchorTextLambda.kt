package app.ui.screens

import n0.T2
import s0.a1_2
import s0.r_2
import s0.t_2

/**
 * Same as DropdownSelectedTextLambda, but driven by getDialogValue(status) rather than the
 * dropdown flag.
 */
internal class DropdownAnchorTextLambda(
    private val status: a1_2<Boolean>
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
                187901446,
                changed,
                -1,
                "raltatix.ru.monica.ui.screens.AutofillSettingsV2Screen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AutofillSettingsV2Screen.kt:385)"
            )
        }

        T2.a.b(getDialogValue(this.status), null, composer, T2.c shl 6, 2)

        if (t_2.k()) {
            t_2.n()
        }
    }
}
