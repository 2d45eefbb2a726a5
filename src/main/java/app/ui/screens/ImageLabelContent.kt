/*
 * Shows the string resource that itemTypeTitleResFor picks for the given field type, used as a
 * chip label.
 */
package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import raltatix.ru.monica.data.FieldType

internal class ImageLabelContent(
    private val fieldType: FieldType
) {

  @Composable
  operator fun invoke() {
    Text(
                    text = stringResource(itemTypeTitleResFor(fieldType))
    )
  }

}
