/*
 * Holds one stored composable lambda for row content that draws nothing. It is keyed by a fixed
 * integer so Compose can match it across recompositions. When called, it either skips its group or
 * runs an empty body wrapped in optional tracing.
 */
package app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

object QuickStatusBarLambdas {
    // Empty row content for the quick status bar
    @get:JvmName("getLambda-1")
    val `lambda-1` = composableLambdaInstance(
        273939817,
        false,
        { _: RowScope, composer: Composer, changed: Int ->
            if (changed and 0b0001_0001 == 0b0001_0000 && composer.skipping) {
                // Example: changed = 16 masks to 16 and matches, so a skipping composer jumps to
                // the end of the group. changed = 17 masks to 17 and does not match, so the body
                // runs even while the composer is skipping.
                composer.skipToGroupEnd()
            } else {
                // Start and end are each checked against isTraceInProgress, so trace events are
                // recorded only while tracing is active. The label string names this lambda for
                // trace viewers.
                if (isTraceInProgress()) {
                    traceEventStart(
                        273939817,
                        changed,
                        -1,
                        "raltatix.ru.monica.ui.components.ComposableSingletons\$QuickStatusBarKt.lambda-1.<anonymous>" +
                            " (QuickStatusBar.kt:17)"
                    )
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    )
}
