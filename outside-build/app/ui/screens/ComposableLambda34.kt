/*
 * Draws one Material 3 Icon with no content description and an explicit tint. invoke forwards the
 * Composer and change flags to Content, which either skips the group or emits the icon.
 */
package app.ui.screens

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import h0.a_2
import k0.d0_2
import n0.J4_2

object ComposableLambda34 : Function2<Composer, Int, Unit> {
    fun Content(composer: Composer, i: Int) {
        // Nothing changed since the last composition: skip this group.
        if ((i and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(1093828875, i, -1, "raltatix.ru.monica.ui.screens.ComposableSingletons\$AddEditPasswordScreenKt.lambda-34.<anonymous> (AddEditPasswordScreen.kt:2461)")
            }
            // Here the default mask is 4, only bit 2, so just the modifier is defaulted and the
            // tint read from J4_2.a.a(composer, J4_2.b).E() is applied.
            Icon(d0_2.a(a_2.a.a()), null, null, J4_2.a.a(composer, J4_2.b).E(), composer, 48, 4)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    override fun invoke(composer: Composer, i: Int) {
        this.Content(composer, i)
    }
}
