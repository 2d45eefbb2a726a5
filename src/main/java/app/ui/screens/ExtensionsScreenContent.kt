package app.ui.screens

import app.ui.screens.ExtensionsScreenComposables
import androidx.compose.material3.IconButton
import app.ui.compose
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress; import androidx.compose.runtime.traceEventEnd; import androidx.compose.runtime.traceEventStart

internal class ExtensionsScreenContent(
    private val onClick: () -> Unit
) : Function2<Composer, Int, Unit> {

    fun render(composer: Composer, changed: Int) {
        val acc = changed
        val comp = composer

        // The body is skipped only when changed and 3 equals 2 (e.g. 6) and comp.skipping also returns
        // true.
        val skip = (acc and 3) == 2
        val skippable = skip && comp.skipping
        if (skippable) {
            comp.skipToGroupEnd()
        } else {
            // traceEventStart here and traceEventEnd below sit behind the same isTraceInProgress()
            // check. Keep both guards identical so one call is never made without the other.
            if (isTraceInProgress()) {
                traceEventStart(
                    1733478689, acc, -1,
                    "raltatix.ru.monica.ui.screens.ExtensionsScreen.<anonymous>.<anonymous> (ExtensionsScreen.kt:178)"
                )
            }
            comp.compose { IconButton(onClick = onClick, content = ExtensionsScreenComposables.lambda6) }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    override fun invoke(composer: Composer, changed: Int) {
        render(composer, changed)
    }
}
