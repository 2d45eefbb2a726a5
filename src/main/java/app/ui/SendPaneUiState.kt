/*
 * Tracks the selected send and whether inline adding is on, defaulting to neither.
 */
package app.ui

import raltatix.ru.monica.data.mivera.MiveraSend

data class SendPaneUiState(
    val selectedSend: MiveraSend? = null,
    val isAddingInline: Boolean = false
)
