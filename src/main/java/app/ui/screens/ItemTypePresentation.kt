package app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.ui.graphics.vector.ImageVector
import raltatix.ru.monica.R
import raltatix.ru.monica.data.FieldType

// The title and the icon that the add menu and its preview show for an item kind.
internal fun itemTypeTitleResFor(type: FieldType): Int = when (type) {
    FieldType.PASSWORD -> R.string.password_label
}

internal fun getItemTypeIcon(type: FieldType): ImageVector = when (type) {
    FieldType.PASSWORD -> Icons.Default.Lock
}
