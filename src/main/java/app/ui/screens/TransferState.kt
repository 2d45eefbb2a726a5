/*
 * The four stages of a transfer; only a failure carries data, its message.
 */
package app.ui.screens

sealed class TransferState {
    data object Idle : TransferState()
    data object Loading : TransferState()
    data object Success : TransferState()
    data class Error(val message: String) : TransferState()
}
