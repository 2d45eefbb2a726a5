/*
 * Draws the screen's navigation action: T3_2.l receives the stored onClick unchanged, together
 * with the navigationIcon content.
 */
package app.ui.screens

import composables.AutofillSettingsComposables
import n0.T3_2
import s0.r_2
import s0.t_2

internal class SettingsContentLambda(
    private val onClick: () -> Unit
) : (r_2, Int) -> Unit {
    override fun invoke(
        composer: r_2,
        changed: Int
    ) {
        // For changed = 2 the mask gives 2, so the body is skipped through composer.F() when
        // composer.w() is also true; changed = 3 always draws.
        if ((changed and 3) == 2 && composer.w()) {
            composer.F()
            return
        }
        if (t_2.k()) {
            t_2.o(
                -2105180046,
                changed,
                -1,
                "raltatix.ru.monica.ui.screens.AutofillSettingsV2Screen.<anonymous>.<anonymous> (AutofillSettingsV2Screen.kt:204)"
            )
        }

        T3_2.l(
            onClick,
            null,
            false,
            null,
            null,
            null,
            AutofillSettingsComposables.navigationIcon(),
            composer,
            1572864,
            62
        )

        if (t_2.k()) {
            t_2.n()
        }
    }
}
