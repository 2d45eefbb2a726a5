/*
 * Holds the WebDAV connection form's state and turns field edits and the connect action into state
 * changes. Each field edit stores the new text, resets transferState to Idle and clears
 * selectedFile and fileList, so results from earlier settings are dropped. startSave copies the
 * three inputs, sets Loading and runs connectWebDav on scope. When the connect succeeds and the
 * inputs are unchanged, it also saves the config. renderCard places these handlers into
 * WebDavFormFields under a title.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.vault2.LocalVaultManager
import database.WebDavStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class WebDavFormCardContent(
    private val scope: CoroutineScope,
    private val client: LocalVaultManager,
    private val store: WebDavStore,
    private val masterPassword: androidx.compose.runtime.MutableState<String>,
    private val transferState: androidx.compose.runtime.MutableState<TransferState>,
    private val selectedFile: androidx.compose.runtime.MutableState<database.FileSourceEntry?>,
    private val fileList: androidx.compose.runtime.MutableState<List<database.FileSourceEntry>>,
    private val passwordText: androidx.compose.runtime.MutableState<String>,
    private val editedServerUrl: androidx.compose.runtime.MutableState<String>,
    private val isBusy: androidx.compose.runtime.MutableState<Boolean>,
) {

    /**
     * The three input handlers share one shape: any change to a connection field makes earlier
     * test results and listings stale, so each resets the same three states.
     */
    private fun applyPasswordInput(input: String) {
        masterPassword.value = input
        transferState.value = TransferState.Idle
        selectedFile.value = null
        fileList.value = emptyList()
    }

    private fun applyUserInput(input: String) {
        passwordText.value = input
        transferState.value = TransferState.Idle
        selectedFile.value = null
        fileList.value = emptyList()
    }

    private fun applyServerInput(input: String) {
        editedServerUrl.value = input
        transferState.value = TransferState.Idle
        selectedFile.value = null
        fileList.value = emptyList()
    }

    /**
     * This only flips isBusy; it starts or stops no work itself.
     */
    private fun toggleCheck() {
        isBusy.value = !isBusy.value
    }

    private fun startSave() {
        transferState.value = TransferState.Loading
        // The inputs are copied before launching so that the coroutine tests exactly these values,
        // even if the user keeps typing.
        val password = masterPassword.value
        val user = passwordText.value
        val server = editedServerUrl.value
        scope.launch {
            val result = client.connectWebDav(
                password,
                user,
                server,
            ).fold(
                onSuccess = { TransferState.Success },
                onFailure = { TransferState.Error(it.message ?: "Unknown error") },
            )
            // If any field changed during the connect, the result belongs to old values and is
            // dropped. The newer edit already reset transferState to Idle, so nothing is written
            // or saved. For example, editing the server URL mid-request leaves the state Idle and
            // saves no config.
            if (masterPassword.value != password || passwordText.value != user || editedServerUrl.value != server) {
                return@launch
            }
            transferState.value = result
            // Config is saved only after a successful connect, using the values that were tested.
            if (result is TransferState.Success) {
                store.saveConfig(password, user, server)
            }
        }
    }

    @Composable
    fun renderCard(cardScope: ColumnScope) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text(
                "WebDAV 连接", 
                style = MaterialTheme.typography.titleMedium,
            )

            WebDavFormFields(
                masterPassword = masterPassword.value,
                onMasterPasswordChange = { applyPasswordInput(it) },
                passwordText = passwordText.value,
                onPasswordTextChange = { applyUserInput(it) },
                editedServerUrl = editedServerUrl.value,
                onServerUrlChange = { applyServerInput(it) },
                isBusy = isBusy.value,
                onToggleBusy = { toggleCheck() },
                transferState = transferState.value,
                onStartTransfer = { startSave() },
            )
        }
    }
}
