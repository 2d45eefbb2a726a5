/*
 * Shows the add/edit send screen and wires its callbacks to the view model. On first composition
 * for a back stack entry, it reads a pending send draft from the screen underneath. It collects
 * the view model's state flows and passes them to the screen, using the draft's title, text and
 * notes as default field values. Creating a note or a file attachment is passed straight to the
 * view model's save methods, and back pops the navigation stack.
 */
package app.monica.content

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import app.ui.screens.renderAddEditSendScreen

internal class MiveraVaultRoute(
    private val viewModel: mivera.MiveraSyncEntry,
    private val navController: androidx.navigation.NavHostController,
) {
    @Composable
    fun Content(
        scope: androidx.compose.animation.AnimatedContentScope,
        backStackEntry: androidx.navigation.NavBackStackEntry,
    ) {
        // The draft was left on the entry of the screen that opened this one
        val pendingSendDraft = remember(backStackEntry) {
            navController.previousBackStackEntry?.savedStateHandle
                ?.let(::loadPendingSendDraft)
        }
        // Each collectAsState subscribes to its flow and recomposes this route whenever the flow
        // emits a new value.
        val uiState by viewModel.uiState.collectAsState()
        val selectedType by viewModel.selectedType.collectAsState()
        val folders by viewModel.folders.collectAsState()
        val vaultList by viewModel.vault.collectAsState()
        val cipherFieldValues by viewModel.fieldValues.collectAsState()
        // detailState is always null here, so the screen gets no existing item and only the
        // draft-derived defaults.
        renderAddEditSendScreen(
            detailState = null,
            uiState = uiState,
            selectedType = selectedType,
            folders = folders,
            vaultList = vaultList,
            fieldValues = cipherFieldValues,
            defaultItemTitle = pendingSendDraft?.title.orEmpty(),
            defaultItemPassword = pendingSendDraft?.text.orEmpty(),
            defaultItemNotes = pendingSendDraft?.notes.orEmpty(),
            onBack = { popBack(navController) },
            onCreateNote = { vaultId, title, text, notes, password, maxAccessCount, hideEmail, disabled, deletionDays ->
                viewModel.saveNote(vaultId, title, text, notes, password, maxAccessCount, hideEmail, disabled, deletionDays)
            },
            onCreateFileAttachment = { vaultId, title, fileUri, fileName, notes, password, maxAccessCount, hideEmail, deletionDays ->
                viewModel.saveFileAttachment(vaultId, title, fileUri, fileName, notes, password, maxAccessCount, hideEmail, deletionDays)
            },
        )
    }

    /**
     * Only pops the stack; nothing entered on the screen is saved on this path.
     */
    private fun popBack(navController: androidx.navigation.NavHostController) {
        navController.popBackStack()
    }
}
