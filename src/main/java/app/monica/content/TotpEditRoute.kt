/*
 * Builds the TOTP edit screen from a navigation entry. It parses the "totpId" argument and lets
 * loadItem fill a set of remembered Compose states with the stored item's fields. Once those
 * states mark the entry as not locally editable, it resolves each storage target in a fixed order:
 * first the loaded value, then a target prefill left by the previous screen, then defaults derived
 * from the current source filter. Saving goes through TotpViewModel.saveEntry, and only a
 * successful save pushes the targets into the view model and pops the screen. QR scanning
 * round-trips through the "qr_result" key in the current entry's saved state, which a callback
 * removes once the content has used it.
 */
package app.monica.content

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.navigation.Screen
import raltatix.ru.monica.data.model.TotpData
import raltatix.ru.monica.data.SecureItem
import ui.TotpEditScreenContent
import app.vault2.LocalKeePassViewModel
import app.vault2.PasswordViewModel
import app.vault2.CategoryFilter as TotpSource
import app.vault2.TotpViewModel

/**
 * Holds the view models and nav controller that the composable and its callbacks share; all
 * per-screen state lives in remembered Compose states, not in the instance.
 */
internal class TotpEditRoute(
    private val viewModel: TotpViewModel,
    private val navController: NavHostController,
    private val passwordViewModel: PasswordViewModel,
    private val localKeePassViewModel: LocalKeePassViewModel,
) {
    @Composable
    fun renderEditScreen(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // A missing or non-numeric argument becomes 0, which marks a new entry: "42" gives 42L,
        // while "abc" or no argument gives 0L.
        val totpId = backStackEntry.arguments?.getString("totpId")?.toLongOrNull() ?: 0L
        // Both flows start as null until their first emission, so everything that reads them below
        // must cope with null.
        val sourceState = viewModel.readSourceState().collectAsState(null)
        val allFolders = viewModel.readTargetsState().collectAsState(null)
        // A target preset left by the previous screen is only used for new entries; editing clears it
        val coverControl = remember(backStackEntry, totpId) {
            // Keyed on the back stack entry and id, so the previous entry's saved state is read or
            // cleared once per entry instead of on every recomposition; for an existing item the
            // block yields null.
            if (totpId != 0L) {
                navController.previousBackStackEntry?.savedStateHandle?.let { clearTotpTargetPrefill(it) }
                null
            } else {
                navController.previousBackStackEntry?.savedStateHandle?.let { readTotpTargetPrefill(it) }
            }
        }
        // These states start empty or null and are filled by loadItem; the rendering branch below
        // reads them on every recomposition.
        val totpData = remember { mutableStateOf<TotpData?>(null) }
        // The loaded item's category and KeePass database, which the storage below starts from.
        val categoryId = remember { mutableStateOf<Long?>(null) }
        val keepassDatabaseId = remember { mutableStateOf<Long?>(null) }
        val title = remember { mutableStateOf("") }
        val notes = remember { mutableStateOf("") }
        // A non-blank value here overrides the prefill or default group path chosen further down.
        val secret = remember { mutableStateOf<String?>(null) }
        val selectedKeePassDatabaseId = remember { mutableStateOf<Long?>(null) }
        val selectedMiveraVaultId = remember { mutableStateOf<Long?>(null) }
        val selectedMiveraFolderId = remember { mutableStateOf<String?>(null) }
        val selectedLocalFolderId = remember { mutableStateOf<String?>(null) }
        val isMiveraRemote = remember { mutableStateOf(false) }
        // Starts true, so nothing below the editable check is composed until loadItem sets it to
        // false.
        val isLocalEditable = remember { mutableStateOf(true) }
        // Read again on each recomposition and stays non-null until onQrResultConsumed removes the
        // key.
        val qrResult = navController.currentBackStackEntry?.savedStateHandle?.get<String>("qr_result")
        val loadedTotpData: suspend () -> Unit = remember(totpId, viewModel, allFolders) {
            suspend {
                loadItem(
                totpId,
                viewModel,
                allFolders,
                title,
                notes,
                secret,
                selectedKeePassDatabaseId,
                selectedMiveraVaultId,
                selectedMiveraFolderId,
                selectedLocalFolderId,
                isMiveraRemote,
                totpData,
                isLocalEditable,
                categoryId,
                keepassDatabaseId,
                )
            }
        }
        // Keyed on the folder list's current value, so each new emission cancels any running load
        // and runs loadItem again into the same states.
        LaunchedEffect(totpId, allFolders.value, loadedTotpData) { loadedTotpData() }
        // The screen content is composed only in this branch; while the flag is true this route
        // emits nothing.
        if (!isLocalEditable.value) {
            val foldersState = viewModel.readFoldersState().collectAsState(null)
            val source = sourceState.value
            // Recomputed only when the source changes. For example, a KeePassGroupFilter with
            // databaseId 3 and groupPath "A/B" gives keepassDatabaseId 3 and keepassGroupPath
            // "A/B", with every other field left at TotpStorageDefaults' own defaults; sources
            // that are not listed give TotpStorageDefaults().
            val encodedManifestSnapshot = remember(source) {
                when (val s = sourceState.value) {
                    is TotpSource.Custom -> TotpStorageDefaults(categoryId = s.id)
                    is TotpSource.KeePassDatabaseFilter -> TotpStorageDefaults(keepassDatabaseId = s.databaseId)
                    is TotpSource.KeePassStarred -> TotpStorageDefaults(keepassDatabaseId = s.databaseId)
                    is TotpSource.KeePassUncategorized -> TotpStorageDefaults(keepassDatabaseId = s.databaseId)
                    is TotpSource.KeePassGroupFilter -> TotpStorageDefaults(keepassDatabaseId = s.databaseId, keepassGroupPath = s.groupPath)
                    is TotpSource.MdbxDatabaseFilter -> TotpStorageDefaults(mdbxDatabaseId = s.databaseId)
                    is TotpSource.MiveraVaultFilter -> TotpStorageDefaults(miveraVaultId = s.vaultId)
                    is TotpSource.MiveraStarred -> TotpStorageDefaults(miveraVaultId = s.vaultId)
                    is TotpSource.MiveraUncategorized -> TotpStorageDefaults(miveraVaultId = s.vaultId)
                    is TotpSource.MiveraFolderFilter -> TotpStorageDefaults(miveraVaultId = s.vaultId, miveraFolderId = s.folderId)
                    else -> TotpStorageDefaults()
                }
            }
            // The prefill applies only when present and accepted by isTargetPrefillActive; because
            // coverControl is null for existing items, an edit never uses it.
            val isRemotePersonalSnapshotEdit = coverControl != null && isTargetPrefillActive(coverControl)
            // Resolution order is loaded value, then active prefill, then source defaults. For
            // example, with no loaded category and an active prefill carrying category 7 the
            // result is 7; with the prefill inactive and the source Custom(id = 5) the result is
            // 5.
            val selectedLocalTargetId = if (categoryId.value != null) {
                categoryId.value
            } else if (isRemotePersonalSnapshotEdit) {
                coverControl?.categoryId
            } else {
                encodedManifestSnapshot.categoryId
            }
            val localStorageId = if (keepassDatabaseId.value != null) {
                keepassDatabaseId.value
            } else if (isRemotePersonalSnapshotEdit) {
                coverControl?.keepassDatabaseId
            } else {
                encodedManifestSnapshot.keepassDatabaseId
            }
            // String fields treat a blank value as absent, so a loaded "" falls through to the
            // prefill or default, whereas the Long fields fall through only on null.
            val selectedTargetsState2 = secret.value?.takeIf { it.isNotBlank() }
                ?: if (isRemotePersonalSnapshotEdit) coverControl?.keepassGroupPath else encodedManifestSnapshot.keepassGroupPath
            val selectedLocalFolderId2 = selectedKeePassDatabaseId.value
                ?: if (isRemotePersonalSnapshotEdit) coverControl?.mdbxDatabaseId else encodedManifestSnapshot.mdbxDatabaseId
            val selectedMiveraFolderId2 = selectedMiveraVaultId.value
                ?: if (isRemotePersonalSnapshotEdit) coverControl?.miveraVaultId else encodedManifestSnapshot.miveraVaultId
            val selectedMiveraVaultId2 = selectedMiveraFolderId.value?.takeIf { it.isNotBlank() }
                ?: if (isRemotePersonalSnapshotEdit) coverControl?.miveraFolderId else encodedManifestSnapshot.miveraFolderId
            // A positive id is passed through; 0 becomes null, which the content receives for a
            // new entry.
            val selectedKeePassDatabaseId2 = if (totpId > 0) totpId else null
            val loadedData = totpData.value
            val title2 = title.value
            val notes2 = notes.value
            val localFolderId = selectedLocalFolderId.value
            val autoFill = isMiveraRemote.value
            val folders = foldersState.value
            // The callbacks are remembered so TotpEditScreenContent gets stable lambda instances;
            // onSave captures totpId, so a different id produces a new lambda.
            val onSave = remember(viewModel, totpId, navController) {
                { title: String, notes: String, totpData: TotpData, autoFill: Boolean, targets: List<*>, onComplete: (Boolean) -> Unit ->
                    createTotpEntry(viewModel, totpId, navController, title, notes, totpData, autoFill, targets, onComplete)
                }
            }
            val onBack = remember(navController) {
                { dismissScreen(navController) }
            }
            val onScanQr = remember(navController) {
                { openScanner(navController) }
            }
            val onQrResultConsumed = remember(navController) {
                { consumeQrResult(navController) }
            }
            // The arguments are positional, so their order must match TotpEditScreenContent's
            // parameter list exactly.
            TotpEditScreenContent(
                selectedKeePassDatabaseId2,
                loadedData,
                title2,
                notes2,
                selectedLocalTargetId,
                localStorageId,
                selectedTargetsState2,
                selectedLocalFolderId2,
                selectedMiveraFolderId2,
                selectedMiveraVaultId2,
                localFolderId,
                autoFill,
                folders,
                passwordViewModel,
                viewModel,
                localKeePassViewModel,
                onSave,
                onBack,
                onScanQr,
                qrResult,
                onQrResultConsumed,
            )
        }
    }

    companion object {
        // The loaded item's fields go into the route's states through these.
        @JvmStatic
        internal fun getTargetList(state: State<List<SecureItem>?>): List<SecureItem> = state.value.orEmpty()

        @JvmStatic
        internal fun setQrResultState(state: MutableState<String>, value: String) {
            state.value = value
        }

        @JvmStatic
        internal fun assignTitle(state: MutableState<String>, value: String) {
            state.value = value
        }

        @JvmStatic
        internal fun assignNotes(state: MutableState<String?>, value: String?) {
            state.value = value
        }

        @JvmStatic
        internal fun assignLinkedId(state: MutableState<Long?>, value: Long?) {
            state.value = value
        }

        @JvmStatic
        internal fun setLinkedIdState(state: MutableState<Long?>, value: Long?) {
            state.value = value
        }

        @JvmStatic
        internal fun setTitleState(state: MutableState<String?>, value: String?) {
            state.value = value
        }

        @JvmStatic
        internal fun setNotesState(state: MutableState<String?>, value: String?) {
            state.value = value
        }

        @JvmStatic
        internal fun setAutoFillState(state: MutableState<Boolean>, value: Boolean) {
            state.value = value
        }

        @JvmStatic
        internal fun setTotpDataState(state: MutableState<TotpData?>, value: TotpData?) {
            state.value = value
        }

        @JvmStatic
        internal fun setSyncState(state: MutableState<Boolean>, value: Boolean) {
            state.value = value
        }

        /**
         * On success, the targets go into the view model before the screen is popped. onDone
         * always receives the result, and on failure the screen stays open.
         */
        @JvmStatic
        private fun applyTargets(viewModel: TotpViewModel, targets: List<*>, navController: NavHostController, onDone: (Boolean) -> Unit, saved: Boolean) {
            if (saved) {
                viewModel.setTargets(targets)
                navController.popBackStack()
            }
            onDone(saved)
        }

        @JvmStatic
        private fun dismissScreen(navController: NavHostController) {
            navController.popBackStack()
        }

        @JvmStatic
        private fun openScanner(navController: NavHostController) {
            navController.navigate(Screen.QrScanner.route)
        }

        @JvmStatic
        private fun consumeQrResult(navController: NavHostController) {
            // Removing the key stops the same scanned value from being handed to the content again
            // on the next recomposition, since it is re-read from this entry each time.
            navController.currentBackStackEntry?.savedStateHandle?.remove<String>("qr_result")
        }

        /**
         * A positive totpId updates that item and anything else saves as new (null id); the
         * completion runs through applyTargets so navigation happens only after a successful save.
         */
        @JvmStatic
        private fun createTotpEntry(viewModel: TotpViewModel, totpId: Long, navController: NavHostController, title: String, notes: String, totpData: TotpData, autoFill: Boolean, targets: List<*>, onComplete: (Boolean) -> Unit) {
            viewModel.saveEntry(if (totpId > 0) totpId else null, title, notes, totpData, autoFill, targets) { saved -> applyTargets(viewModel, targets, navController, onComplete, saved) }
        }
    }
}
