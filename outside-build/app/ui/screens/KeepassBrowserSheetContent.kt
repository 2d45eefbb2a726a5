/*
 * Draws one sheet row with a cloud icon, the account's display and account names, and a connect
 * button that starts a connection when pressed. Callers use it as a two-argument composable
 * function, and invoke passes straight through to drawContent. All UI state lives in MutableState
 * holders owned by the caller. Each recomposition reads them, and connectAndBrowse writes them
 * before handing the same holders to a launched coroutine.
 */
package app.ui.screens

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cloud
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.monica.content.ResourceIds
import database.OneDriveAccountSession
import database.OneDriveUploader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.vault2.LocalKeePassViewModel
import app.ui.compose
import kotlin.jvm.functions.Function2

internal class KeepassBrowserSheetContent(
    private val activity: Activity?,
    private val context: Context,
    private val scope: CoroutineScope,
    private val uploader: OneDriveUploader,
    private val viewModel: LocalKeePassViewModel,
    private val account: MutableState<OneDriveAccountSession?>,
    private val errorText: MutableState<String?>,
    private val connectionState: MutableState<ConnectionState>,
    private val loading: MutableState<Boolean>,
    private val databaseName: MutableState<String?>,
    private val selected: MutableState<Boolean>,
    private val folderName: MutableState<String?>,
) : Function2<Composer?, Int, Unit> {

    /**
     * Receives the Composer and the changed-flags int when the object is called as a function; all
     * logic sits in drawContent.
     */
    override fun invoke(composer: Composer?, flags: Int) {
        drawContent(composer, flags)
    }

    fun drawContent(composer: Composer?, flags: Int) {
        // Recomposition is skipped only when the low two flag bits are exactly 2 and the composer
        // reports it may skip. The check dereferences the composer only on that path; the body
        // below runs in it.
        val isSkipping = (flags and 3) == 2
        if (isSkipping && composer!!.skipping) {
            // Skipping keeps the group's earlier output, so none of the layout below runs on this
            // path.
            composer.skipToGroupEnd()
            return
        }

        val modifier = Modifier.padding(16.dp)
        // From here on the composer must be non-null because of the !!; the column uses 16dp
        // padding and 10dp gaps between children.
        composer!!.compose { Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    imageVector = Icons.Default.Cloud,
                    contentDescription = null,
                )
                // Weight 1f gives the text column whatever width the icon and button leave, which
                // pushes the button to the row's end.
                Column(modifier = Modifier.weight(1f)) {
                    // The placeholder appears only when there is no session. A session's display
                    // name is shown as is, even when it is blank.
                    val displayName = account.value?.displayName ?: stringResource(ResourceIds.BrowserGoogleDrive)
                    Text(
                        text = displayName,
                        fontWeight = FontWeight.SemiBold,
                    )
                    // A blank account name falls back to the same placeholder as a missing one
                    val accountName = account.value?.accountName?.let {
                    if (it.isBlank()) stringResource(ResourceIds.CannotConnect) else it } ?: stringResource(ResourceIds.CannotConnect)
                    Text(
                        text = accountName,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
                // The button is enabled only when neither flag is set. For example, loading=false
                // and selected=true gives enabled=false, so a second press cannot launch another
                // connection.
                val isEnabled = !(loading.value || selected.value)
                TextButton(
                    onClick = {
                        connectAndBrowse(activity, context, scope, errorText, connectionState, loading, uploader, account, databaseName, viewModel, selected, folderName)
                    },
                    enabled = isEnabled
                ) { ConnectButtonLabel(loading, account) }
            }
        } }
    }

    private fun connectAndBrowse(
        activity: Activity?,
        context: Context,
        scope: CoroutineScope,
        errorText: MutableState<String?>,
        connectionState: MutableState<ConnectionState>,
        loading: MutableState<Boolean>,
        uploader: OneDriveUploader,
        account: MutableState<OneDriveAccountSession?>,
        databaseName: MutableState<String?>,
        viewModel: LocalKeePassViewModel,
        selected: MutableState<Boolean>,
        folderName: MutableState<String?>,
    ) {
        // With no Activity, the method sets the failure message and the Failed state and launches
        // nothing. The loading flag stays unchanged.
        if (activity == null) {
            errorText.value = context.getString(ResourceIds.BrowserSignInFailed)
            connectionState.value = ConnectionState.Failed
        } else {
            // The states are written before the launch so the next recomposition shows Connecting,
            // disables the button through loading, and drops any earlier error.
            connectionState.value = ConnectionState.Connecting
            loading.value = true
            errorText.value = null
            // The coroutine block gets the same state holders, scope and context, plus a final
            // null argument. The holders are passed so that the block can move these states on
            // after this method returns.
            scope.launch(
                block = OpenDatabaseCoroutine(
                    uploader,
                    activity,
                    account,
                    databaseName,
                    scope,
                    viewModel,
                    selected,
                    errorText,
                    folderName,
                    connectionState,
                    context,
                    loading,
                    null
                )
            )
        }
    }
}
