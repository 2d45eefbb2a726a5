package app.ui.components

import androidx.compose.ui.graphics.vector.ImageVector
import raltatix.ru.monica.data.model.StorageTarget

/**
 * A storage target option with its label, icon and source key.
 */
private data class StorageTargetChip(
    val target: StorageTarget,
    val label: String,
    val icon: ImageVector,
    val sourceKey: String,
)
