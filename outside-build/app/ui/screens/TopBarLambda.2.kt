/*
 * Draws the refresh action of the top bar: T3_2.l receives refreshIcon content and a
 * RefreshStatusRef built from the checker and the status holder. The handler is kept in a composer
 * slot, so repeated calls reuse it.
 */
package app.ui.screens

import L.r1_2
import composables.AutofillSettingsComposables
import core.AutofillServiceChecker
import n0.T3_2
import s0.a1_2
import s0.r_2
import s0.t_2

internal class TopBarLambda(
    private val service: AutofillServiceChecker,
    private val status: a1_2<Boolean>
) : (r1_2, r_2, Int) -> Unit {
    override fun invoke(
        actionsScope: r1_2,
        composer: r_2,
        changed: Int
    ) {
        // changed = 0x10 masks to 16 and, with composer.w() true, skips the body.
        if ((changed and 0x11) == 16 && composer.w()) {
            composer.F()
            return
        }
        if (t_2.k()) {
            t_2.o(
                -1916102949,
                changed,
                -1,
                "raltatix.ru.monica.ui.screens.AutofillSettingsV2Screen.<anonymous>.<anonymous> (AutofillSettingsV2Screen.kt:212)"
            )
        }

        composer.X(1299583898)
        val serviceChanged = composer.l(service)
        var settingsState = composer.g()
        // Only service is checked with composer.l, so a new status holder alone keeps the old
        // handler and its old holder.
        if (serviceChanged || settingsState == r_2.a.a()) {
            settingsState = RefreshStatusRef(service, status)
            composer.O(settingsState)
        }
        composer.N()
        T3_2.l(
            settingsState as () -> Unit,
            null,
            false,
            null,
            null,
            null,
            AutofillSettingsComposables.refreshIcon(),
            composer,
            1572864,
            62
        )

        if (t_2.k()) {
            t_2.n()
        }
    }
}
