/*
 * Builds the lazy list row at a given index and picks the composable by the item's kind: single
 * log, aggregated logs or conflict. Choosing a log writes selectedLog and then notifies
 * onLogSelected, while choosing a conflict branch only writes selectedBranch.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import raltatix.ru.monica.data.model.TimelineBranch
import raltatix.ru.monica.data.model.TimelineEvent

class LazyTimelineItems(private val items: List<TimelineItem>, private val onLogSelected: (TimelineEvent.StandardLog?) -> Unit, private val selectedLog: MutableState<TimelineEvent.StandardLog?>, private val selectedBranch: MutableState<TimelineBranch?>) {
  @Composable
  operator fun invoke(itemScope: LazyItemScope, index: Int) {
    val item = items.get(index)
    when (item) {
      is TimelineItem.Single -> {
        val log = item.event
        // Keyed on the item and the callback, so each row keeps one click handler until either of
        // them changes.
        val onClick = remember(item, onLogSelected) {
          LogClickAction(item, onLogSelected, selectedLog)
        }
        StandardLogItem(log = log, onClick = onClick)
      }
      is TimelineItem.Aggregated -> {
        val onSelect = remember(onLogSelected) {
          LogSelectHandler(onLogSelected, selectedLog)
        }
        AggregatedItem(item = item, onSelect = onSelect)
      }
      is TimelineItem.Conflict -> {
        // The remember has no keys, so the first handler built for this slot is kept. It holds
        // only the state object.
        val onBranchSelect = remember {
          BranchSelectHandler(selectedBranch)
        }
        // Conflict rows are always drawn with isHead and isGroupHead set to false.
        ConflictItem(log = item.event, isHead = false, isGroupHead = false, onSelect = onBranchSelect)
      }
    }
  }
}
