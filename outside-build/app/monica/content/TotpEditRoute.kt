package app.monica.content

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.cache
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.navigation.Screen
import raltatix.ru.monica.data.model.TotpData
import ui.TotpEditScreenContent
import app.vault2.LocalKeePassViewModel
import app.vault2.PasswordViewModel
import app.vault2.TotpSource
import app.vault2.TotpViewModel

internal class TotpEditRoute(
    private val viewModel: TotpViewModel,
    private val navController: NavHostController,
    private val passwordViewModel: PasswordViewModel,
    private val localKeePassViewModel: LocalKeePassViewModel,
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry, composer: Composer, i: Int) {
        renderEditScreen(scope, backStackEntry, composer, i)
    }

    fun renderEditScreen(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry, composer: Composer, i: Int) {
        if (isTraceInProgress()) {
            traceEventStart(
                765127362,
                i,
                -1,
                "raltatix.ru.monica.MonicaContent.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MainActivity.kt:1569)",
            )
        }
        // A missing or non-numeric "totpId" argument becomes 0, which this route treats as a new
        // entry. Only ids above 0 are passed on as existing entries.
        val totpId = backStackEntry.arguments?.getString("totpId")?.toLongOrNull() ?: 0L
        // Both flows start as null until the view model emits, so everything reading them below
        // must handle null.
        val sourceState = viewModel.readSourceState().collectAsState(null, composer, 0, 1)
        val allFolders = viewModel.readTargetsState().collectAsState(null, composer, 0, 1)
        composer.startReplaceGroup(1802958556)
        // A target preset left by the previous screen is only used for new entries; editing clears it
        val coverControl = composer.cache(composer.changed(backStackEntry) or composer.changed(totpId)) {
            // Recomputed only when the back stack entry or the id changes, so the prefill is read
            // or cleared once per destination rather than on every recomposition.
            if (totpId != 0L) {
                navController.previousBackStackEntry?.savedStateHandle?.let { clearTotpTargetPrefill(it) }
                null
            } else {
                navController.previousBackStackEntry?.savedStateHandle?.let { readTotpTargetPrefill(it) }
            }
        }
        composer.endReplaceGroup()
        composer.startReplaceGroup(1802971216)
        // Each holder is cached with an invalidation flag of false. It is created once and kept
        // across recompositions of this route.
        val totpData = composer.cache(false) { mutableStateOf<TotpData?>(null) }
        composer.endReplaceGroup()
        composer.startReplaceGroup(1802974535)
        val title = composer.cache(false) { mutableStateOf("") }
        composer.endReplaceGroup()
        composer.startReplaceGroup(1802976583)
        val notes = composer.cache(false) { mutableStateOf("") }
        composer.endReplaceGroup()
        composer.startReplaceGroup(1802978994)
        val secret = composer.cache(false) { mutableStateOf<String?>(null) }
        composer.endReplaceGroup()
        composer.startReplaceGroup(1802981936)
        val selectedKeePassDatabaseId = composer.cache(false) { mutableStateOf<Long?>(null) }
        composer.endReplaceGroup()
        composer.startReplaceGroup(1802984624)
        val selectedMiveraVaultId = composer.cache(false) { mutableStateOf<Long?>(null) }
        composer.endReplaceGroup()
        composer.startReplaceGroup(1802987346)
        val selectedMiveraFolderId = composer.cache(false) { mutableStateOf<String?>(null) }
        composer.endReplaceGroup()
        composer.startReplaceGroup(1802990034)
        val selectedLocalFolderId = composer.cache(false) { mutableStateOf<String?>(null) }
        composer.endReplaceGroup()
        composer.startReplaceGroup(1802992586)
        val isMiveraRemote = composer.cache(false) { mutableStateOf(false) }
        composer.endReplaceGroup()
        composer.startReplaceGroup(1802994633)
        val isLocalEditable = composer.cache(false) { mutableStateOf(true) }
        composer.endReplaceGroup()
        // Read from the current entry on every recomposition. The value stays set until
        // onQrResultConsumed removes it, so a scan keeps being seen until it is consumed.
        val qrResult = navController.currentBackStackEntry?.savedStateHandle?.get<String>("qr_result")
        composer.startReplaceGroup(1803003703)
        // The load lambda is rebuilt when the id, the view model instance or the folders state
        // object changes. The effect below restarts whenever the id, the folder list value or this
        // lambda changes.
        val loadedTotpData = composer.cache(
            composer.changed(totpId) or composer.changedInstance(viewModel) or composer.changed(allFolders)
        ) {
            LoadItemSuspendLambda(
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
                null,
            )
        }
        composer.endReplaceGroup()
        LaunchedEffect(totpId, allFolders.value, loadedTotpData, composer, 0)
        // The editor is composed only while isLocalEditable is false. It starts as true, so
        // nothing is shown until that state is set to false.
        if (!isLocalEditable.value) {
            // This is collected only inside this branch, so folder updates are not observed while
            // the editor is not composed.
            val foldersState = viewModel.readFoldersState().collectAsState(null, composer, 0, 1)
            val source = sourceState.value
            composer.startReplaceGroup(1803052003)
            // Recomputed only when the source changes. Any source not listed yields defaults with
            // every field unset.
            val encodedManifestSnapshot = composer.cache(composer.changed(source)) {
                when (val s = sourceState.value) {
                    is TotpSource.Category -> TotpStorageDefaults(categoryId = s.categoryId)
                    is TotpSource.KeePassDatabase -> TotpStorageDefaults(keepassDatabaseId = s.databaseId)
                    is TotpSource.KeePassDatabaseStarred -> TotpStorageDefaults(keepassDatabaseId = s.databaseId)
                    is TotpSource.KeePassDatabaseUncategorized -> TotpStorageDefaults(keepassDatabaseId = s.databaseId)
                    is TotpSource.KeePassGroup -> TotpStorageDefaults(keepassDatabaseId = s.databaseId, keepassGroupPath = s.groupPath)
                    is TotpSource.Vault -> TotpStorageDefaults(vaultId = s.vaultId)
                    is TotpSource.MiveraVault -> TotpStorageDefaults(miveraVaultId = s.vaultId)
                    is TotpSource.MiveraVaultStarred -> TotpStorageDefaults(miveraVaultId = s.vaultId)
                    is TotpSource.MiveraVaultUncategorized -> TotpStorageDefaults(miveraVaultId = s.vaultId)
                    is TotpSource.MiveraFolder -> TotpStorageDefaults(miveraVaultId = s.vaultId, miveraFolderId = s.folderId)
                    else -> TotpStorageDefaults()
                }
            }
            composer.endReplaceGroup()
            // The prefill takes precedence only when it exists and reports itself active.
            // Otherwise the source defaults apply.
            val isRemotePersonalSnapshotEdit = coverControl != null && isTargetPrefillActive(coverControl)
            // Each target is resolved in the same order: the value already held in state, then the
            // active prefill, then the source defaults. For example, with no loaded categoryId, an
            // active prefill with categoryId 5 wins over the source's category.
            val selectedLocalTargetId = if (totpData.value?.categoryId != null) {
                totpData.value?.categoryId
            } else if (isRemotePersonalSnapshotEdit) {
                coverControl?.categoryId
            } else {
                encodedManifestSnapshot.categoryId
            }
            val localStorageId = if (totpData.value?.keepassDatabaseId != null) {
                totpData.value?.keepassDatabaseId
            } else if (isRemotePersonalSnapshotEdit) {
                coverControl?.keepassDatabaseId
            } else {
                encodedManifestSnapshot.keepassDatabaseId
            }
            // Blank strings count as unset here, so an empty field falls through to the prefill or
            // default instead of overriding it.
            val selectedTargetsState2 = secret.value?.takeIf { it.isNotBlank() }
                ?: if (isRemotePersonalSnapshotEdit) coverControl?.keepassGroupPath else encodedManifestSnapshot.keepassGroupPath
            val selectedLocalFolderId2 = selectedKeePassDatabaseId.value
                ?: if (isRemotePersonalSnapshotEdit) coverControl?.vaultId else encodedManifestSnapshot.vaultId
            val selectedMiveraFolderId2 = selectedMiveraVaultId.value
                ?: if (isRemotePersonalSnapshotEdit) coverControl?.miveraVaultId else encodedManifestSnapshot.miveraVaultId
            val selectedMiveraVaultId2 = selectedMiveraFolderId.value?.takeIf { it.isNotBlank() }
                ?: if (isRemotePersonalSnapshotEdit) coverControl?.miveraFolderId else encodedManifestSnapshot.miveraFolderId
            // Ids of 0 or below are passed as null.
            val selectedKeePassDatabaseId2 = if (totpId > 0) totpId else null
            val loadedData = totpData.value
            val title2 = title.value
            val notes2 = notes.value
            val localFolderId = selectedLocalFolderId.value
            val autoFill = isMiveraRemote.value
            val folders = foldersState.value
            composer.startReplaceGroup(1803234917)
            // Callbacks are cached against the instances they capture. The content therefore
            // receives the same lambda objects across recompositions, and they are rebuilt only
            // when those instances change.
            val onSave = composer.cache(
                composer.changedInstance(viewModel) or composer.changed(totpId) or composer.changedInstance(navController)
            ) {
                { title: String, notes: String, totpData: TotpData, autoFill: Boolean, targets: List<*>, onComplete: (Boolean) -> Unit ->
                    createTotpEntry(viewModel, totpId, navController, title, notes, totpData, autoFill, targets, onComplete)
                }
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(1803261940)
            val onBack = composer.cache(composer.changedInstance(navController)) {
                { dismissScreen(navController) }
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(1803265574)
            val onScanQr = composer.cache(composer.changedInstance(navController)) {
                { openScanner(navController) }
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(1803227268)
            val onQrResultConsumed = composer.cache(composer.changedInstance(navController)) {
                { consumeQrResult(navController) }
            }
            composer.endReplaceGroup()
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
                null,
                composer,
                0,
                0,
                0,
                2097152,
            )
        }
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

    companion object {
        @JvmStatic
        private fun applyTargets(viewModel: TotpViewModel, targets: List<*>, navController: NavHostController, onDone: (Boolean) -> Unit, saved: Boolean) {
            // Targets are stored and the screen is popped only after a successful save. onDone is
            // always called with the result, so a failed save leaves the user on this screen with
            // the callback still notified.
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
            // Removing the key stops the same scan result from being read again on the next
            // recomposition.
            navController.currentBackStackEntry?.savedStateHandle?.remove<String>("qr_result")
        }

        @JvmStatic
        private fun createTotpEntry(viewModel: TotpViewModel, totpId: Long, navController: NavHostController, title: String, notes: String, totpData: TotpData, autoFill: Boolean, targets: List<*>, onComplete: (Boolean) -> Unit) {
            // An id above 0 updates that entry. An id of 0 or below is sent as null, so a new
            // entry is saved.
            viewModel.saveEntry(if (totpId > 0) totpId else null, title, notes, totpData, autoFill, targets) { saved -> applyTargets(viewModel, targets, navController, onComplete, saved) }
        }
    }
}
