/*
 * Holds one move destination: a StorageTarget2 plus its label, title, icon and optional supporting
 * text.
 */
package app.ui.components

data class MovePickerTarget(
    val target: StorageTarget2,
    val label: String,
    val title: String,
    val icon: androidx.compose.ui.graphics.vector.ImageVector,
    val supportingText: String? = null
)
