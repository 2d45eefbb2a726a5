/*
 * Click handler for a single-log row: it marks the row's event as selected, then hands it to the
 * caller's callback. The item must be a Single, or the cast throws.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import raltatix.ru.monica.data.model.TimelineEvent

class LogClickAction(private val item: TimelineItem, private val onLogSelected: (TimelineEvent.StandardLog?) -> Unit, private val selectedLog: MutableState<TimelineEvent.StandardLog?>) : Function0<Unit> {
  override fun invoke() {
    selectedLog.value = (item as TimelineItem.Single).event
    onLogSelected.invoke((item as TimelineItem.Single).event)
  }
}
