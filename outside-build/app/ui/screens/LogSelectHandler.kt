/*
 * Handles a log picked from an aggregated row. It stores the log as selected first, then forwards
 * it to the caller's callback.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import raltatix.ru.monica.data.model.TimelineEvent

class LogSelectHandler(private val onLogSelected: (TimelineEvent.StandardLog?) -> Unit, private val selectedLog: MutableState<TimelineEvent.StandardLog?>) : Function1<TimelineEvent.StandardLog, Unit> {
  override fun invoke(it: TimelineEvent.StandardLog) {
    selectedLog.value = it
    onLogSelected.invoke(it)
  }
}
