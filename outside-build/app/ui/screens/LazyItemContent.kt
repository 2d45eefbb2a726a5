/*
 * Wraps one lazy-list item in a full-width card tinted with the theme's primaryContainer colour
 * and fills it with CardBodyContent, passing its field types and settings state straight through.
 * Calling an instance runs itemContent, so it can be used like a composable function.
 */
package app.ui.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

internal class LazyItemContent(
    private val fieldTypes: List<raltatix.ru.monica.data.FieldType>,
    private val settingsState: State<*>
) {

  @Composable
  fun itemContent(item: LazyItemScope) {
    with(item) {
      Card(modifier = Modifier.fillMaxWidth(), colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primaryContainer)) { CardBodyContent(fieldTypes, settingsState).cardContent(this) }
    }
  }

  @Composable
  operator fun invoke(item: LazyItemScope) {
    itemContent(item)
  }

}
