/*
 * Stores the branch picked in a conflict row in the shared selection state, replacing any earlier
 * choice.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import raltatix.ru.monica.data.model.TimelineBranch

class BranchSelectHandler(private val selectedBranch: MutableState<TimelineBranch?>) : Function1<TimelineBranch, Unit> {
  override fun invoke(it: TimelineBranch) {
    selectedBranch.value = it
  }
}
