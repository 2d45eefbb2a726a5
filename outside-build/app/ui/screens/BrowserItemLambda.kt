package app.ui.screens

import n0.jc
import s0.r_2
import s0.t_2
import raltatix.ru.monica.autofill_ng.AutofillPreferences

/**
 * Text for one menu entry. It uses the same getFilterLabel as the anchor field, so a type reads
 * the same in both places.
 */
internal class BrowserItemLambda(
    private val type: AutofillPreferences.ProviderType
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
                -72460481,
                changed,
                -1,
                "raltatix.ru.monica.ui.screens.AutofillSettingsV2Screen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AutofillSettingsV2Screen.kt:342)"
            )
        }

        val text: String = getFilterLabel(this.type, composer, 0)
        jc.j(
            text, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            null, composer, 0, 0, 262142
        )

        if (t_2.k()) {
            t_2.n()
        }
    }
}
