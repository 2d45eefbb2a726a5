/*
 * Draws a 36dp transfer bar. While the status is not SUCCESS, two path chips sit on either side of
 * a round arrow, and their row weights follow an animated, clamped progress value. On success the
 * bar becomes a single centered result line instead. The success check comes first and returns
 * early, so the progress animation is only set up in the running state.
 */
package app.ui.components

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/**
 * 快速状态传输条：显示源路径到目标路径的传输进度，成功后显示结果。
 */
@Composable
fun QuickStatusTransferBar(state: QuickStatusTransferState, modifier: Modifier = Modifier) {
    if (state.status() == QuickStatusTitleState.SUCCESS) {
        QuickStatusTransferSuccessStatus(state, modifier)
        return
    }

    // Progress is clamped to 0..1 before it animates, so values out of range cannot push the
    // weights past their bounds. Changes ease over 260 ms.
    val progress by animateFloatAsState(
        targetValue = state.progress().coerceIn(0f, 1f),
        animationSpec = tween(durationMillis = 260),
        label = "quick-status-transfer-progress",
    )
    // 进度越大，源路径越窄、目标路径越宽
    val sourceWeight = (1.12f - progress * 0.58f).coerceAtLeast(0.42f)
    // At progress 0 the weights are 1.12 and 0.58, at 0.5 they are 0.83 and 0.94, and at 1 they
    // are 0.54 and 1.30. Within the clamped range the 0.42 floor and the 1.42 cap are never
    // reached.
    val targetWeight = (0.58f + progress * 0.72f).coerceAtMost(1.42f)

    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(36.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        QuickStatusTransferPathChip(
            text = state.sourcePath(),
            modifier = Modifier.weight(sourceWeight),
            primary = false,
        )
        Surface(
            modifier = Modifier.size(36.dp),
            shape = CircleShape,
            color = MaterialTheme.colorScheme.d0(),
            contentColor = MaterialTheme.colorScheme.N(),
            tonalElevation = 2.dp,
        ) {
            // The arrow is always drawn as running and not complete, because this point is only
            // reached before success.
            QuickStatusArrowIcon(isRunning = true, isComplete = false)
        }
        QuickStatusTransferPathChip(
            text = state.targetPath(),
            modifier = Modifier.weight(targetWeight),
            primary = true,
        )
    }
}

@Composable
private fun QuickStatusTransferPathChip(
    text: String,
    modifier: Modifier,
    primary: Boolean,
) {
    val shape = RoundedCornerShape(14.dp)
    // The primary target chip gets a more opaque fill and a higher tonal elevation than the source
    // chip.
    Surface(
        modifier = modifier.height(36.dp),
        shape = shape,
        color = if (primary) {
            MaterialTheme.colorScheme.d0().copy(alpha = 0.88f)
        } else {
            MaterialTheme.colorScheme.i0().copy(alpha = 0.72f)
        },
        contentColor = if (primary) MaterialTheme.colorScheme.N() else MaterialTheme.colorScheme.R(),
        tonalElevation = if (primary) 2.dp else 1.dp,
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 10.dp),
            contentAlignment = Alignment.CenterStart,
        ) {
            // A path stays on one unwrapped line and ends in an ellipsis when its weighted width
            // is too narrow.
            Text(
                text = text,
                maxLines = 1,
                softWrap = false,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.u(),
            )
        }
    }
}

@Composable
private fun QuickStatusTransferSuccessStatus(state: QuickStatusTransferState, modifier: Modifier) {
    // This when is exhaustive over MOVE and COPY, so a new action value would stop compiling here
    // until it gets a label.
    val actionText = when (state.action()) {
        BatchMoveAction.MOVE -> "移动"
        BatchMoveAction.COPY -> "复制"
    }
    // countValue is used when present, and totalCount is the fallback when it is null.
    val count = state.countValue() ?: state.totalCount()
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .height(36.dp),
        shape = RoundedCornerShape(14.dp),
        color = MaterialTheme.colorScheme.c0(),
        contentColor = MaterialTheme.colorScheme.M(),
        tonalElevation = 0.dp,
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            // The action label appears twice, so a MOVE of 5 reads 移动成功，已移动5条.
            Text(
                text = "$actionText成功，已$actionText${count}条",
                maxLines = 1,
                softWrap = false,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.u(),
            )
        }
    }
}
