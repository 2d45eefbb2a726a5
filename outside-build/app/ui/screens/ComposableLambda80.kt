package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.stringResource
import app.monica.content.ResourceIds

/**
 * This is the block behind composableLambda80. It shows the menuLabel string with default styling
 * and takes no other input.
 */
object ComposableLambda80 : Function2<Composer, Int, Unit> {
    fun Content(composer: Composer, i: Int) {
        // Nothing changed since the last composition: skip this group.
        if ((i and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                // The key must equal composableLambda80's key, -1784402970, so the trace lines up
                // with the group. The label text is only shown in traces.
                traceEventStart(-1784402970, i, -1, "raltatix.ru.monica.ui.screens.ComposableSingletons\$AddEditPasswordScreenKt.lambda-80.<anonymous> (AddEditPasswordScreen.kt:3636)")
            }
            // 262142 is 2^18 - 2: bits 1 to 17 are set and bit 0 is clear. So only the string is
            // read, and the 17 nulls and zeros are replaced by Text's defaults. Changing one has
            // no effect unless its bit is cleared.
            Text(
                stringResource(ResourceIds.menuLabel, composer, 0),
                null,
                0L,
                null,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                0,
                0,
                262142
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    override fun invoke(composer: Composer, i: Int) {
        this.Content(composer, i)
    }
}
