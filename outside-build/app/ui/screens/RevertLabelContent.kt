/*
 * Fills a revert button's row with a restore icon, an 8 dp gap and a status label. The label
 * follows a priority: pending beats conflict, conflict beats an already reverted log, and only
 * when none of these hold does it read as revert.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Restore
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds
import raltatix.ru.monica.data.model.TimelineEvent

class RevertLabelContent(private val isPending: Boolean, private val isConflict: Boolean, private val log: TimelineEvent.StandardLog) {
  @Composable
  operator fun invoke(buttonScope: RowScope) {
    Icon(imageVector = Icons.Default.Restore, contentDescription = null, modifier =
            Modifier.size(18.dp))
    Spacer(modifier = Modifier.width(8.dp))
    // For example, isPending false, isConflict true and log.isReverted true still shows the
    // conflict label, because the flags are checked in that order.
    Text(text = if (isPending) stringResource(ResourceIds.pendingLabel) else if (isConflict) stringResource(ResourceIds.conflictLabel) else if (log.isReverted) stringResource(ResourceIds.revertedLabel) else stringResource(ResourceIds.revertLabel), fontWeight = FontWeight.Medium)
  }
}
