/*
 * Draws one Material 3 Icon with no content description, so it carries no accessibility label. It
 * is called through the Function2 interface, and invoke forwards the Composer and change flags to
 * Content.
 */
package app.ui.screens

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import h0.a_2
import k0.n1_2

object ComposableLambda32 : Function2<Composer, Int, Unit> {
    fun Content(composer: Composer, i: Int) {
        // Nothing changed since the last composition: skip this group.
        if ((i and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(711078189, i, -1, "raltatix.ru.monica.ui.screens.ComposableSingletons\$AddEditPasswordScreenKt.lambda-32.<anonymous> (AddEditPasswordScreen.kt:2439)")
            }
            // The image vector comes from n1_2.a applied to a_2.a.a(). The default mask 12 sets
            // bits 2 and 3, so modifier and tint use Icon's defaults.
            Icon(n1_2.a(a_2.a.a()), null, null, 0L, composer, 48, 12)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    override fun invoke(composer: Composer, i: Int) {
        this.Content(composer, i)
    }
}
