/*
 * Renders the date label of one timeline group as a header row inside a lazy list item.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class ContentHeaderItem(private val group: TimelineGroup) {
  @Composable
  operator fun invoke(itemScope: LazyItemScope) {
    TimelineDateHeader(date = group.dateLabel)
  }
}
