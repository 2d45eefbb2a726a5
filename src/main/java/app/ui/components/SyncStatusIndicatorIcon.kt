package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.sync.SyncStatus

/** A small icon telling where a synced item stands against the server (the first commit's SyncStatusIcon). */
@Composable
fun SyncStatusIndicator(status: SyncStatus, iconSize: Dp, modifier: Modifier = Modifier) {
    SyncStatusIndicatorKt.SyncStatusIcon(status, modifier, iconSize.value, false, currentComposer, 0, 8)
}
