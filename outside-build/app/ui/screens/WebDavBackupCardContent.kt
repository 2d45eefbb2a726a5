/*
 * Renders the WebDAV settings card and turns its clicks into state changes and WebDavHelper calls.
 * All screen state lives in MutableState objects handed in by the caller, so the caller owns it
 * and sees every change. The action row shows a connect button until testing is set, then
 * disconnect and clear buttons. Editing any field drops testing back to false. Connecting passes
 * the entered credentials to webDav.backup, then starts runConnectionTest on the supplied scope.
 */
package app.ui.screens

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds
import app.ui.components.OutlinedTextField
import database.WebDavHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Holds no state of its own: each constructor MutableState is shared with its creator, and
 * isTesting, isRunning, folders and statusMessage are handed on unchanged to runConnectionTest.
 */
internal class WebDavBackupCardContent(
    private val dialogVisible: MutableState<Boolean>,
    private val isRunning: MutableState<Boolean>,
    private val isTesting: MutableState<Boolean>,
    private val url: MutableState<String>,
    private val username: MutableState<String>,
    private val password: MutableState<String>,
    private val passwordVisible: MutableState<Boolean>,
    private val context: Context,
    private val webDav: WebDavHelper,
    private val scope: CoroutineScope,
    private val statusMessage: MutableState<String>,
    private val folders: MutableState<List<String>>
) {
    /**
     * These getters read .value on every access instead of caching it, so reading them inside
     * Content subscribes the composition to those states and redraws it when they change.
     */
    private val running: Boolean get() = isRunning.value
    private val testing: Boolean get() = isTesting.value
    private val passwordShown: Boolean get() = passwordVisible.value
    private val urlValue: String get() = url.value
    private val usernameValue: String get() = username.value
    private val passwordValue: String get() = password.value
    private val status: String get() = statusMessage.value

    /**
     * The public setters let outside code write the fields' backing states; the private setters
     * below are called only from click and edit handlers in Content.
     */
    fun setUrl(value: String) {
        url.value = value
    }

    fun setUsername(value: String) {
        username.value = value
    }

    fun setPassword(value: String) {
        password.value = value
    }

    private fun setDialogVisible(value: Boolean) {
        dialogVisible.value = value
    }

    private fun setRunning(value: Boolean) {
        isRunning.value = value
    }

    private fun setTesting(value: Boolean) {
        isTesting.value = value
    }

    private fun setStatusMessage(value: String) {
        statusMessage.value = value
    }

    private fun setFolders(value: List<String>) {
        folders.value = value
    }

    /**
     * Takes a string resource id, resolves it through context, and shows it as a short toast.
     */
    private fun showToast(message: Int) {
        Toast.makeText(context, context.getString(message), Toast.LENGTH_SHORT).show()
    }

    @Composable
    fun Content(
        cardScope: ColumnScope
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // 标题
            Text(
                stringResource(ResourceIds.webDavSettingsTitle),
                style = MaterialTheme.typography.titleMedium
            )
            // Opens the server settings dialog by setting the shared dialogVisible flag; the
            // button is disabled while running or testing is true.
            FilledTonalButton(
                onClick = { setDialogVisible(true) },
                modifier = Modifier.fillMaxWidth(),
                enabled = !running && !testing,
                content = WebDavBackupComposables.serverSettingsButtonContent
            )
            // Each of the three fields sets testing back to false on every edit, which swaps the
            // action row back to the connect button; the fields are also disabled while testing is
            // true.
            OutlinedTextField(
                value = urlValue,
                onValueChange = { setUrl(it); setTesting(false) },
                label = WebDavBackupComposables.urlLabel,
                placeholder = WebDavBackupComposables.urlPlaceholder,
                leadingIcon = WebDavBackupComposables.urlIcon,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Uri,
                    imeAction = ImeAction.Next
                ),
                singleLine = true,
                enabled = !testing,
                modifier = Modifier.fillMaxWidth()
            )

            OutlinedTextField(
                value = usernameValue,
                onValueChange = { setUsername(it); setTesting(false) },
                label = WebDavBackupComposables.usernameLabel,
                leadingIcon = WebDavBackupComposables.usernameIcon,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                singleLine = true,
                enabled = !testing,
                modifier = Modifier.fillMaxWidth()
            )

            // Masking follows the shared passwordVisible state, which PasswordToggleIcon receives
            // directly; unlike the other two fields, this one is not single-line.
            OutlinedTextField(
                value = passwordValue,
                onValueChange = { setPassword(it); setTesting(false) },
                label = WebDavBackupComposables.passwordLabel,
                leadingIcon = WebDavBackupComposables.passwordIcon,
                trailingIcon = { PasswordToggleIcon(passwordVisible) },
                visualTransformation = if (passwordShown) VisualTransformation.None else PasswordVisualTransformation(),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Password,
                    imeAction = ImeAction.Done
                ),
                enabled = !testing,
                modifier = Modifier.fillMaxWidth()
            )


            // 操作按钮
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Each button is weighted 1f, so when testing is true the disconnect and clear
                // buttons split the row's width evenly.
                if (!testing) {
                    Button(
                        onClick = {
                            if (urlValue.isBlank()) {
                                // Reached only if a click arrives with a blank URL, since the
                                // button is disabled whenever urlValue is blank.
                                setStatusMessage(context.getString(ResourceIds.urlRequired))
                            } else {
                                // Running is set before the backup call and the launched test,
                                // which disables the button against a second click;
                                // ConnectButtonContent reads this same isRunning state.
                                setRunning(true)
                                setStatusMessage("")
                                // Called synchronously on the click with the current field values,
                                // before the coroutine starts.
                                webDav.backup(urlValue, usernameValue, passwordValue)

                                // runConnectionTest runs in the caller's scope, so cancelling that
                                // scope cancels it too.
                                scope.launch {
                                    runConnectionTest(webDav, context, isTesting, isRunning, folders, statusMessage)
                                }
                            }
                        },
                        modifier = Modifier.weight(1f),
                        enabled = !running && urlValue.isNotBlank()
                    ) {
                        ConnectButtonContent(isRunning)
                    }
                } else {
                    // Disconnect only resets testing and empties the folder list; it does not call
                    // webDav.reset and leaves the fields filled, so a new connect reuses them.
                    OutlinedButton(
                        onClick = {
                            setTesting(false)
                            setFolders(emptyList())
                        },
                        modifier = Modifier.weight(1f),
                        content = WebDavBackupComposables.disconnectButtonContent
                    )
                    // Clear calls webDav.reset, empties all three fields and the folder list, and
                    // confirms with a toast; its text uses the theme's error colour.
                    OutlinedButton(
                        onClick = {
                            webDav.reset()
                            setTesting(false)
                            setUrl("")
                            setUsername("")
                            setPassword("")
                            setFolders(emptyList())
                            showToast(ResourceIds.configurationCleared)
                        },
                        modifier = Modifier.weight(1f),
                        colors = ButtonDefaults.outlinedButtonColors(
                            contentColor = MaterialTheme.colorScheme.error
                        ),
                        content = WebDavBackupComposables.clearButtonContent
                    )
                }
            }

            // A non-empty status message appears below the buttons in error colour; the connect
            // handler sets it to the empty string at the start of each attempt, which hides it.
            if (status.isNotEmpty()) {
                Text(
                    status,
                    color = MaterialTheme.colorScheme.error,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }
}
