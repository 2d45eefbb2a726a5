/*
 * Follows the same flow as IconSlot but draws WorkspaceRepository.placeholderIcon(); invoke casts
 * the composer and flags, calls renderContent and returns K_2.a.
 */
package app.ui.screens

import W6.K_2
import app.icon.WorkspaceRepository
import l7.p_2
import n0.X3_2
import s0.r_2
import s0.t_2

internal object PlaceholderIconSlot : p_2 {
    fun renderContent(composer: r_2, changed: Int) {
        // When the low two bits of changed equal 2 and composer.w() is true, only composer.F()
        // runs and no icon is drawn.
        if ((changed and 3) == 2 && composer.w()) {
            composer.F()
        } else {
            if (t_2.k()) {
                t_2.o(282329774, changed, -1,
                    "com.example.monica.ui.screens.ComposableSingletons\$AddEditPasswordScreenKt.lambda-51.<anonymous> (AddEditPasswordScreen.kt:2991)")
            }
            X3_2.e(WorkspaceRepository.placeholderIcon(), null, null, 0L, composer, 48, 12)
            if (t_2.k()) {
                t_2.n()
            }
        }
    }

    override fun invoke(composer: Any?, changed: Any?): Any? {
        renderContent(composer as r_2, (changed as Number).toInt())
        return K_2.a
    }
}
