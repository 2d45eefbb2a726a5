package app.ui.screens

import android.content.Context
import androidx.compose.runtime.MutableState
import crypto2.CryptoManager

private suspend fun verifyAndReset(
    context: Context,
    onSuccess: () -> Unit,
    pinState: MutableState<String>,
    errorState: MutableState<Boolean>,
    dialogState: MutableState<Boolean>
) {
    val cryptoManager = CryptoManager(context)
    // On success the error flag, PIN text and dialog are reset before onSuccess runs. On failure
    // the error flag is set and the dialog is kept visible.
    if (cryptoManager.verifyPin(pinState.value)) {
        errorState.value = false
        pinState.value = ""
        dialogState.value = false
        onSuccess()
    } else {
        errorState.value = true
        dialogState.value = true
    }
}
