/*
 * Builds the list item that holds the length controls. It reads the current FieldKind and the
 * expanded flag, wraps them with callbacks, and hands everything to renderLength inside a padded
 * column. A kind choice goes to viewModel.setCurrentKind, while the menu flag lives in the
 * rulesExpanded state that the caller owns and this item writes.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.vault2.FieldKind
import app.vault2.PasswordGeneratorViewModel

/** Содержимое элемента списка для renderLength */
internal class GeneratorLengthItem(
  private val onRulesClick: () -> Unit,
  private val viewModel: PasswordGeneratorViewModel,
  private val kindState: State<FieldKind>,
  private val rulesExpanded: MutableState<Boolean>,
) {
  @Composable
  fun LazyItemScope.renderItem() {
    Column(
      modifier = Modifier.fillMaxWidth().padding(bottom = 20.dp),
      verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
      // renderLength reports the menu opening and closing through this callback, which writes
      // straight into rulesExpanded, the same state read below.
      val onExpandedChanged: (Boolean) -> Unit = { setRulesExpanded(rulesExpanded, it) }
      // Выбор типа закрывает меню и переключает генератор
      val onKindChanged: (FieldKind) -> Unit = {
        setRulesExpanded(rulesExpanded, false)
        viewModel.setCurrentKind(it)
      }
      renderLength(
        currentFieldKind(kindState),
        isRulesExpanded(rulesExpanded),
        onExpandedChanged,
        onRulesClick,
        onKindChanged,
      )
    }
  }
}
