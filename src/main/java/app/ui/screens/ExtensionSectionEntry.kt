/*
 * Emits one ExtensionChoiceItemPublic whose value text comes from
 * ClipboardAutoClearLabelPublic(index). The string reads and the item call each run inside
 * comp.compose. The click handler is kept in the composer's remembered slot, so repeated
 * compositions reuse it. Invoking it calls assignMenuExpanded with enabledState and true.
 */
package app.ui.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.ui.graphics.vector.ImageVector
import app.monica.content.ResourceIds
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentPaste
import app.ui.compose
import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress; import androidx.compose.runtime.traceEventEnd; import androidx.compose.runtime.traceEventStart

internal class ExtensionSectionEntry(
    private val index: Int,
    private val enabledState: MutableState<Boolean>
) : Function3<ColumnScope, Composer, Int, Unit> {

    private fun applyEnabled(state: MutableState<Boolean>) {
        assignMenuExpanded(state, true)
    }

    fun renderEntry(scope: ColumnScope, composer: Composer, changed: Int) {
        val acc = changed
        val comp = composer

        // Skipping needs both the mask test (16 passes, 17 and 0 fail) and comp.skipping. When
        // both hold, skipToGroupEnd leaves the group without emitting the item.
        val skip = (acc and 0x11) == 16
        val skippable = skip && comp.skipping
        if (skippable) {
            comp.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1861378078, acc, -1,
                    "raltatix.ru.monica.ui.screens.ExtensionsScreen.<anonymous>.<anonymous>.<anonymous> (ExtensionsScreen.kt:275)"
                )
            }
            val icon: ImageVector = Icons.Default.ContentPaste
            // Declared as vars so the first compose block can assign them; the second compose
            // block reads whatever they hold when it runs.
            var title = ""
            var subtitle = ""
            var entryValue = ""
            comp.compose {
                title = stringResource(ResourceIds.entryTitle)
                subtitle = stringResource(ResourceIds.entrySubtitle)
                entryValue = ClipboardAutoClearLabelPublic(index)
            }

            comp.startReplaceGroup(-789962700)
            val state = enabledState
            // The lambda is built and remembered only when rememberedValue() returns Empty. Any other
            // result is used as the handler instead, and it must be a () -> Unit or the cast below
            // throws ClassCastException.
            var it = comp.rememberedValue()
            if (it === Composer.Companion.Empty) {
                // Captures the enabledState of the composition that first builds it; later
                // compositions reuse this stored lambda.
                it = { applyEnabled(state) }
                comp.updateRememberedValue(it)
            }
            @Suppress("UNCHECKED_CAST")
            val onClick = it as () -> Unit
            // Pairs with startReplaceGroup(-789962700); the remembered-value lookup has to stay
            // between the two calls.
            comp.endReplaceGroup()

            comp.compose { ExtensionChoiceItemPublic(icon, title, subtitle, entryValue, onClick) }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        renderEntry(scope, composer, changed)
    }
}
