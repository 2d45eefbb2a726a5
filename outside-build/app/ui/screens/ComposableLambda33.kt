/*
 * Draws one Material 3 Icon labelled for accessibility with the ResourceIds.iconDescription
 * string. invoke forwards the Composer and change flags to Content, which either skips the group
 * or emits the icon.
 */
package app.ui.screens

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.stringResource
import h0.a_2
import k0.a1_2
import app.monica.content.ResourceIds

object ComposableLambda33 : Function2<Composer, Int, Unit> {
    fun Content(composer: Composer, i: Int) {
        // Nothing changed since the last composition: skip this group.
        if ((i and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(-575425232, i, -1, "raltatix.ru.monica.ui.screens.ComposableSingletons\$AddEditPasswordScreenKt.lambda-33.<anonymous> (AddEditPasswordScreen.kt:2447)")
            }
            // The vector is built by a1_2.a from a_2.a.a(). Mask 12 (bits 2 and 3) lets modifier
            // and tint fall back to Icon's defaults, while the description is passed explicitly so
            // screen readers announce it.
            Icon(a1_2.a(a_2.a.a()), stringResource(ResourceIds.iconDescription, composer, 0), null, 0L, composer, 0, 12)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    override fun invoke(composer: Composer, i: Int) {
        this.Content(composer, i)
    }
}
