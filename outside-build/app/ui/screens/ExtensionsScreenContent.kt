package app.ui.screens

import app.ui.screens.ExtensionsScreenComposables
import n0.T3_2
import s0.r_2
import s0.t_2

internal class ExtensionsScreenContent(
    private val onClick: () -> Unit
) : Function2<r_2, Int, Unit> {

    fun render(composer: r_2, changed: Int) {
        val acc = changed
        val comp = composer

        // The body is skipped only when changed and 3 equals 2 (e.g. 6) and comp.w() also returns
        // true.
        val skip = (acc and 3) == 2
        val skippable = skip && comp.w()
        if (skippable) {
            comp.F()
        } else {
            // t_2.o here and t_2.n below sit behind the same t_2.k() check. Keep both guards
            // identical so one call is never made without the other.
            if (t_2.k()) {
                t_2.o(
                    1733478689, acc, -1,
                    "raltatix.ru.monica.ui.screens.ExtensionsScreen.<anonymous>.<anonymous> (ExtensionsScreen.kt:178)"
                )
            }
            T3_2.l(
                onClick,
                null,
                false,
                null,
                null,
                null,
                ExtensionsScreenComposables.buttonContent(),
                comp,
                1572864,
                62
            )
            if (t_2.k()) {
                t_2.n()
            }
        }
    }

    override fun invoke(composer: r_2, changed: Int) {
        render(composer, changed)
    }
}
