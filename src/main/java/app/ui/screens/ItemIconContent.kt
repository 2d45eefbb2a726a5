/*
 * Draws the icon getItemTypeIcon returns for the field type, without a content description; used
 * as a chip's leading icon.
 */
package app.ui.screens

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import raltatix.ru.monica.data.FieldType

internal class ItemIconContent(
    private val fieldType: FieldType
) {

  @Composable
  operator fun invoke() {
    Icon(
                    imageVector = getItemTypeIcon(fieldType),
                    contentDescription = null
    )
  }

}
