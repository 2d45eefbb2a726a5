/*
 * Builds send pane states; apart from reset, each builder sets selection and inline adding
 * together as one consistent pair.
 */
package app.ui

import raltatix.ru.monica.data.mivera.MiveraSend

internal object SendPaneUiStates {

    fun reset(
        current: SendPaneUiState
    ): SendPaneUiState {
        // Keeps the current selection and only turns inline adding off.
        return current.copy(isAddingInline = false)
    }

    fun forSend(
        send: MiveraSend
    ): SendPaneUiState = SendPaneUiState(selectedSend = send, isAddingInline = false)

    fun adding(): SendPaneUiState {
        return SendPaneUiState(selectedSend = null, isAddingInline = true)
    }

    fun empty(): SendPaneUiState = SendPaneUiState(selectedSend = null, isAddingInline = false)
}
