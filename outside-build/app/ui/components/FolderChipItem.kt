package app.ui.components

/**
 * isBack defaults to false, so ordinary chips need only a label and colours.
 */
data class FolderChipItem(
    val label: String,
    val selection: ScreenColors,
    val isBack: Boolean = false
)
