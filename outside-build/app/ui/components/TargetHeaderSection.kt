/*
 * Shows the current move target and a full-width confirm button above the category list. It reads
 * the label and target states on each recomposition. Missing text is replaced by a fixed fallback
 * string, and the text is drawn in a muted colour while no target is chosen. The button stays
 * disabled until targetState holds a target. Once pressed, it passes the shared states, the target
 * list, defaultName and the onConfirm callback to confirmSelectedTarget.
 */
package app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

private class TargetHeaderSection(
    private val targetLabel: MutableState<String?>,
    private val targetState: MutableState<CategoryTarget?>,
    private val targets: List<CategoryTarget>,
    private val defaultName: String,
    private val onConfirm: (CategoryTarget, Long?) -> Unit,
    private val categoryState: MutableState<String?>,
    private val folderState: MutableState<CategoryTarget?>,
    private val confirmPrefix: String,
    private val confirmSuffix: String,
) : @androidx.compose.runtime.Composable () -> Unit {
    @androidx.compose.runtime.Composable
    override fun invoke() {
        Column(
            modifier = Modifier.padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // The text is a fixed prefix followed by the chosen label, or by a fixed fallback
            // string when targetLabel is null.
            val targetText = buildString {
                append("\u76ee\u6807\uff1a")
                append(
                    targetLabel.value ?: "\u8bf7\u9009\u62e9\u5206\u7c7b\u6216\u6587\u4ef6\u5939",
                )
            }
            Text(
                text = targetText,
                style = MaterialTheme.typography.bodySmall,
                color = if (targetState.value == null) {
                    MaterialTheme.colorScheme.onSurfaceVariant
                } else {
                    MaterialTheme.colorScheme.onSurface
                },
            )
            FilledTonalButton(
                onClick = {
                    confirmSelectedTarget(
                        targetState = targetState,
                        targets = targets,
                        categoryState = categoryState,
                        defaultName = defaultName,
                        onConfirm = onConfirm,
                        folderState = folderState,
                    )
                },
                modifier = Modifier.fillMaxWidth(),
                enabled = targetState.value != null,
            ) {
                Icon(imageVector = Icons.Default.Check, contentDescription = null)
                Spacer(Modifier.width(8.dp))
                // The caption is the two strings joined with no separator, so any spacing must
                // already be inside them.
                Text(text = confirmPrefix + confirmSuffix)
            }
        }
    }
}
