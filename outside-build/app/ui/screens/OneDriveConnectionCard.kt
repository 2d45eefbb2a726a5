/*
 * Builds the OneDrive connection section: the account row when a session is stored, otherwise a
 * sign-in button plus any error message. Pressing the button runs startLogin, which marks the
 * shared loading state as pending, clears the error and launches OneDriveLoginCoroutine in the
 * given scope. That coroutine stores the session, starts the root folder fetch and clears the
 * pending flag. The same MutableState objects are shared with the coroutine and the row
 * composables, so values written there recompose this card.
 */
package app.ui.screens

import android.app.Activity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import database.OneDriveAccountSession
import database.OneDriveUploader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.vault2.LocalVaultManager

internal class OneDriveConnectionCard(
    private val activity: Activity?,
    private val scope: CoroutineScope,
    private val uploader: OneDriveUploader,
    private val vault: LocalVaultManager,
    private val configState: MutableState<OneDriveAccountSession?>,
    private val loadingState: MutableState<Boolean>,
    private val errorState: MutableState<String?>,
    private val folderState: MutableState<List<String>>,
    private val remoteState: MutableState<String>,
    private val authState: MutableState<Boolean>
) : @Composable ColumnScope.() -> Unit {
    @Composable
    fun render() {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Text("OneDrive 连接", style = MaterialTheme.typography.titleMedium)
            // The account row is drawn only while a session is set, which AccountTitleText and
            // AccountSubtitleText depend on because they dereference the session with !!.
            if (readOneDriveConfig(configState) != null) {
                ListItem(
                    headlineContent = { AccountTitleText(configState)() },
                    supportingContent = { AccountSubtitleText(configState)() },
                    leadingContent = MdbxOneDriveComposables.getLambdaAccountLeading(),
                    trailingContent = MdbxOneDriveComposables.getLambdaAccountTrailing(),
                    colors = ListItemDefaults.colors(
                        containerColor = MaterialTheme.colorScheme.secondaryContainer
                    )
                )
            } else {
                Button(
                    onClick = remember(activity, scope, uploader, vault) { { startLogin() } },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = !readSavePending(loadingState),
                    content = LoginButtonContent(loadingState)
                )
                // The error is shown only in the signed-out branch; once a session is set, a
                // stored message is no longer displayed.
                readErrorMessage(errorState)?.let { message ->
                    Text(
                        message,
                        color = MaterialTheme.colorScheme.error,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
        }
    }

    private fun startLogin() {
        // Without an activity the tap does nothing: no pending flag is set and no error is shown.
        if (activity == null) {
            return
        }
        // Set before launching so the button is disabled at once; OneDriveLoginCoroutine resets
        // the flag when the login finishes.
        writeSavePending(loadingState, true)
        writeErrorMessage(errorState, null)
        scope.launch(
            block = OneDriveLoginCoroutine(
                uploader,
                activity,
                configState,
                scope,
                vault,
                folderState,
                errorState,
                remoteState,
                authState,
                loadingState
            )
        )
    }

    @Composable
    override fun invoke(scope: ColumnScope) {
        render()
    }
}
