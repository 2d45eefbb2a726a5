/*
 * Renders a chip for one optional field value. When the chip's callback fires, it writes that
 * value back into the shared field list and passes the same index to removed. The chip carries the
 * given requester so it can be brought into view.
 */
package app.ui.screens

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import I0.H_2

class AnimatedFieldContent(
    private val value: String?,
    private val fields: SnapshotStateList<String>,
    private val index: Int,
    private val focus: BringIntoViewRequester,
    private val removed: H_2<Int, String>
) {
    @Composable
    fun renderAnimatedField(scope: AnimatedVisibilityScope) {
        if (value != null) {
            // The callback is remembered per list, index and value, so a new lambda is built only
            // when one of them changes.
            val onChange: () -> Unit = remember(fields, index, value) {
                {
                    fields[index] = value
                    removed.remove(index)
                }
            }
            FieldValueChip(
                value,
                onChange,
                Modifier.bringIntoViewRequester(focus)
            )
        }
    }
}
