/*
 * Lays out the browser panel as a vertical stack: a title card, three full-width actions and a
 * card holding the folder listing. The caller owns all the shared state and passes it in as
 * MutableState objects. This composable reads loading to enable or disable the actions and sets
 * menuFlag or panelFlag to true. It hands the remaining states unchanged to refreshSelection and
 * KeepassBrowserSheetContent, so a change made through one path is visible to the other.
 */
package app.ui.screens

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.vault2.LocalKeePassViewModel
import database.FileSourceEntry
import kotlinx.coroutines.CoroutineScope

@Composable
fun AnimatedVisibilityScope.KeepassBrowserAnimatedContent(
    scope: CoroutineScope,
    viewModel: LocalKeePassViewModel,
    context: Context,
    title: String,
    remotePath: MutableState<String>,
    loading: MutableState<Boolean>,
    serverUrl: MutableState<String>,
    username: MutableState<String>,
    password: MutableState<String>,
    errorMessage: MutableState<String?>,
    fileList: MutableState<List<FileSourceEntry>>,
    keyfileUri: MutableState<String?>,
    keyfileValue: MutableState<String?>,
    menuFlag: MutableState<Boolean>,
    panelFlag: MutableState<Boolean>,
    selectedEntry: MutableState<FileSourceEntry?>
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(16.dp),
            color = MaterialTheme.colorScheme.secondaryContainer
        ) {
            SubtitleText(title)
        }
        // The lambda is remembered only against scope, viewModel and context, yet it still reloads
        // the right folder because it reads remotePath.value when clicked, not when created. After
        // the user moves into a subfolder, that subfolder is the path passed to refreshSelection,
        // so its listing is fetched again.
        val reload: () -> Unit = remember(scope, viewModel, context) {
            {
                refreshSelection(
                    scope,
                    remotePath,
                    viewModel,
                    loading,
                    serverUrl,
                    username,
                    password,
                    errorMessage,
                    fileList,
                    keyfileUri,
                    context,
                    keyfileValue,
                    remotePath.value
                )
            }
        }
        // All three actions use the same loading flag, so each one is enabled only while
        // loading.value is false and none can be started while a load is in progress.
        TextButton(onClick = reload, modifier = Modifier.fillMaxWidth(), enabled = !loading.value) {
            ReloadButtonContent()
        }
        // This only raises menuFlag and nothing here lowers it; KeepassWebDavLoader sets it back
        // to false after a folder is created successfully.
        TextButton(onClick = { menuFlag.value = true }, modifier = Modifier.fillMaxWidth(), enabled = !loading.value) {
            MenuButtonContent()
        }
        OutlinedButton(onClick = { panelFlag.value = true }, modifier = Modifier.fillMaxWidth(), enabled = !loading.value) {
            PanelButtonContent()
        }
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(16.dp),
            color = MaterialTheme.colorScheme.surfaceContainerLow
        ) {
            // The listing gets the same state objects, so navigating inside it updates the
            // remotePath and fileList that the reload button above also reads.
            KeepassBrowserSheetContent(
                scope,
                viewModel,
                context,
                remotePath,
                loading,
                serverUrl,
                username,
                password,
                errorMessage,
                fileList,
                keyfileUri,
                keyfileValue,
                selectedEntry
            )
        }
    }
}
