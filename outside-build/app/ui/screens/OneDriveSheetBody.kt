/*
 * Builds the action area above a remote folder listing: two rows of buttons and a rounded surface
 * that holds OneDriveListContent. The class keeps the caller's MutableState objects and wires them
 * into every callback. The refresh and parent-folder buttons both end in refreshOneDriveDatabase,
 * with the same fields in the same argument slots and only the path differing. The other two
 * buttons set a Boolean state to true. Every button is disabled while isLoaded() on the loading
 * flag is true, so no new action can start during a refresh.
 */
package app.ui.screens

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import database.FileSourceEntry
import database.OneDrivePath
import app.vault2.LocalKeePassViewModel
import kotlinx.coroutines.CoroutineScope
import app.monica.content.ResourceIds

/**
 * All fields are state holders or handles supplied by the caller; this class reads and forwards
 * them and creates no state of its own.
 */
class OneDriveSheetBody(
    private val context: CoroutineScope,
    private val viewModel: LocalKeePassViewModel,
    private val coroutineScope: Context,
    private val isLoading: MutableState<Boolean>,
    private val state: MutableState<Any?>,
    private val navController: MutableState<Any?>,
    private val activityResultLauncher: MutableState<Any?>,
    private val documentFileLauncher: MutableState<List<FileSourceEntry>>,
    private val launchedWritableFileUriState: MutableState<Any?>,
    private val cacheFile: MutableState<Any?>,
    private val viewModel2: MutableState<Boolean>,
    private val viewModel3: MutableState<Boolean>,
    private val selectedFile: MutableState<Any?>,
) {
    /**
     * Column spacing of 12dp separates both button rows and the listing surface, and weight(1f) on
     * each button splits its row into equal halves.
     */
    @Composable
    fun AnimatedVisibilityScope.Content() {
        Column(
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // Arguments go by position, so each field lands in a parameter with another name:
                // state becomes isLoading, navController becomes state, viewModel becomes
                // navController, isLoading becomes activityResultLauncher, and so on down to
                // cacheFile becoming viewModel. The path that gets refreshed is therefore derived
                // from this class's state field.
                OutlinedButton(
                    enabled = !isLoading.isLoaded(),
                    onClick = { dispatchSelection(state, context, navController, viewModel, isLoading, activityResultLauncher, documentFileLauncher, launchedWritableFileUriState, coroutineScope, cacheFile) },
                    modifier = Modifier.weight(1f)
                ) { Text(stringResource(ResourceIds.refresh)) }
                // The same positional shift applies as for the refresh button; openBrowser differs
                // only in asking for the parent of that path.
                OutlinedButton(
                    enabled = !isLoading.isLoaded(),
                    onClick = { openBrowser(state, context, navController, viewModel, isLoading, activityResultLauncher, documentFileLauncher, launchedWritableFileUriState, coroutineScope, cacheFile) },
                    modifier = Modifier.weight(1f)
                ) { Text(stringResource(ResourceIds.parent_folder)) }
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // Only viewModel2 is touched: showSheet passes it to setFolderLoaded with true,
                // and nothing in this class sets it back.
                OutlinedButton(
                    enabled = !isLoading.isLoaded(),
                    onClick = { showSheet(viewModel2) },
                    modifier = Modifier.weight(1f)
                ) { Text(stringResource(ResourceIds.create_database)) }
                // This is the one filled button; hideSheet passes viewModel3 to setDatabaseOpened
                // with true.
                Button(
                    enabled = !isLoading.isLoaded(),
                    onClick = { hideSheet(viewModel3) },
                    modifier = Modifier.weight(1f)
                ) { Text(stringResource(ResourceIds.enter_path)) }
            }

            Surface(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(16.dp),
                color = MaterialTheme.colorScheme.surface
            ) {
                // The named arguments hand over fields under new names, with the effect that a
                // folder tap in the listing gives refreshOneDriveDatabase the same fields in the
                // same slots as the refresh button does. For example, state arrives as
                // activityResultLauncher, which is the second slot in both calls, and
                // documentFileLauncher supplies the entries list.
                OneDriveListContent(
                    isLoading = isLoading,
                    entries = documentFileLauncher,
                    context = context,
                    navController = viewModel,
                    coroutineScope = coroutineScope,
                    activityResultLauncher = state,
                    documentFileLauncher = navController,
                    launchedWritableFileUriState = activityResultLauncher,
                    viewModel = launchedWritableFileUriState,
                    cacheFile = cacheFile,
                    selectedFile = selectedFile
                )
            }
        }
    }

    companion object {
        /**
         * This is the only public helper; it forwards every argument unchanged and in the same
         * order to dispatchPick.
         */
        fun openBrowser(
            isLoading: MutableState<Any?>,
            context: CoroutineScope,
            state: MutableState<Any?>,
            navController: LocalKeePassViewModel,
            activityResultLauncher: MutableState<Boolean>,
            documentFileLauncher: MutableState<Any?>,
            launchedWritableFileUriState: MutableState<List<FileSourceEntry>>,
            cacheFile: MutableState<Any?>,
            coroutineScope: Context,
            viewModel: MutableState<Any?>,
        ) = dispatchPick(isLoading, context, state, navController, activityResultLauncher, documentFileLauncher, launchedWritableFileUriState, cacheFile, coroutineScope, viewModel)

        /**
         * Lists the folder that getRootFolderName yields for the first parameter; for example, if
         * that yields Docs/Vault, the refresh reloads Docs/Vault itself rather than its parent.
         */
        private fun dispatchSelection(
            isLoading: MutableState<Any?>,
            context: CoroutineScope,
            state: MutableState<Any?>,
            navController: LocalKeePassViewModel,
            activityResultLauncher: MutableState<Boolean>,
            documentFileLauncher: MutableState<Any?>,
            launchedWritableFileUriState: MutableState<List<FileSourceEntry>>,
            cacheFile: MutableState<Any?>,
            coroutineScope: Context,
            viewModel: MutableState<Any?>,
        ) = refreshOneDriveDatabase(context, isLoading, state, navController, activityResultLauncher, documentFileLauncher, launchedWritableFileUriState, cacheFile, coroutineScope, viewModel, getRootFolderName(isLoading))

        // Reloads the listing one level above the current path
        private fun dispatchPick(
            isLoading: MutableState<Any?>,
            context: CoroutineScope,
            state: MutableState<Any?>,
            navController: LocalKeePassViewModel,
            activityResultLauncher: MutableState<Boolean>,
            documentFileLauncher: MutableState<Any?>,
            launchedWritableFileUriState: MutableState<List<FileSourceEntry>>,
            cacheFile: MutableState<Any?>,
            coroutineScope: Context,
            viewModel: MutableState<Any?>,
        ) = refreshOneDriveDatabase(context, isLoading, state, navController, activityResultLauncher, documentFileLauncher, launchedWritableFileUriState, cacheFile, coroutineScope, viewModel, OneDrivePath.parentOf(getRootFolderName(isLoading)))

        /**
         * Always passes true; this class has no counterpart that passes false.
         */
        private fun showSheet(isVisible: MutableState<Boolean>) = setFolderLoaded(isVisible, true)

        /**
         * Like showSheet, this only ever passes true, here to setDatabaseOpened.
         */
        private fun hideSheet(isVisible: MutableState<Boolean>) = setDatabaseOpened(isVisible, true)
    }
}
