/*
 * Builds the Compose UI for creating a passkey. The user picks one storage destination (a
 * category, a KeePass database and group, a vault and folder, or a Mivera vault and folder), or
 * picks an existing password entry. The choices live in local Compose state, seeded from the
 * activity's pending fields, and are written back to those fields only when the user confirms or
 * picks an entry; then activity.proceedWithCreation runs. Cancelling returns a cancellation
 * exception to the credential framework. A master password dialog, shown while the activity asks
 * for it, checks the password and then calls activity.createPasskey with the activity's pending
 * request data.
 */
package raltatix.ru.monica.passkey

import android.app.Activity
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.credentials.exceptions.CreateCredentialCancellationException
import androidx.credentials.provider.PendingIntentHandler
import dialogs.MasterPasswordDialog
import raltatix.ru.monica.ui.components.PasswordEntryPickerBottomSheet
import database.KeePassStats
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.monica.content.ResourceIds
import screens.PasskeyCreateScreen
import crypto2.CryptoManager
import raltatix.ru.monica.data.PasswordEntry

/**
 * The four initial strings are passed to PasskeyCreateScreen as they are, except that initialUser
 * is used only to build siteTitle through activity.formatSiteTitle.
 */
internal class PasskeyCreateContent(
    private val activity: PasskeyCreateActivity,
    private val initialSite: String,
    private val initialUser: String,
    private val initialRpId: String,
    private val initialCredential: String,
) {

    /**
     * Making this an invoke operator lets the instance be called like a composable function; all
     * state below is held with remember, so it belongs to the place where it is called.
     */
    @Composable
    operator fun invoke() {
        // Controls whether PasswordEntryPickerBottomSheet is shown; onPickPassword sets it and
        // both picker callbacks clear it.
        var showPasswordPicker by remember { mutableStateOf(false) }

        // Each repository flow is collected with an empty list as its start value, so the first
        // frames show empty lists until the flow emits.
        val passwordList by activity.viewModel.passwordRepository.getAllPasswordEntries()
            .collectAsState(emptyList())
        val categories by activity.viewModel.categoryRepository.getAllCategories()
            .collectAsState(emptyList())
        val keepassDatabases by activity.viewModel.keepassDatabaseRepository.getAllDatabases()
            .collectAsState(emptyList())
        val miveraVaults by activity.viewModel.miveraVaultRepository.getAllVaults()
            .collectAsState(emptyList())

        // These seven states start from the activity's pending fields, so the screen opens on the
        // last saved target; edits stay local until onConfirm or the picker's onSelect copies them
        // back.
        var selectedCategoryId by remember { mutableStateOf(activity.pendingCategoryId) }
        var selectedKeepassDatabaseId by remember { mutableStateOf(activity.pendingKeepassDatabaseId) }
        var selectedKeepassGroupPath by remember { mutableStateOf(activity.pendingKeepassGroupPath) }
        var selectedVaultId by remember { mutableStateOf(activity.pendingVaultId) }
        var selectedVaultFolderId by remember { mutableStateOf(activity.pendingVaultFolderId) }
        var selectedMiveraVaultId by remember { mutableStateOf(activity.pendingMiveraVaultId) }
        var selectedMiveraFolderId by remember { mutableStateOf(activity.pendingMiveraFolderId) }

        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        val vaults by activity.viewModel.vaultRepository.getAllVaults()
            .collectAsState(emptyList())

        // Remembered so the same CryptoManager and KeePassStats are reused across recompositions
        // instead of being rebuilt on every frame.
        val cryptoManager = remember { CryptoManager(context) }
        val keePassStats = remember {
            KeePassStats(context, activity.viewModel.keepassDatabaseRepository, cryptoManager)
        }

        // One flow per database; groups are loaded lazily the first time a database is asked for.
        val keepassGroupFlows = remember { LinkedHashMap<Long, MutableStateFlow<List<Any>>>() }
        // The lambda is remembered once, so it keeps the first scope and keePassStats, and it
        // returns the same flow object for a given database id, so collectors keep watching one
        // flow.
        val keepassGroupsProvider = remember {
            { databaseId: Long ->
                val flow = keepassGroupFlows.getOrPut(databaseId) { MutableStateFlow(emptyList()) }
                // The load is started whenever the cached list is empty: a database whose groups
                // come back empty is loaded again on the next request, and a request made while a
                // load is still running starts another one.
                if (flow.value.isEmpty()) {
                    scope.launch {
                        flow.value = keePassStats.loadGroups(databaseId)
                    }
                }
                flow
            }
        }

        // One flow per vault; folders are loaded lazily the first time a vault is asked for.
        val miveraFolderFlows = remember { LinkedHashMap<Long, MutableStateFlow<List<Any>>>() }
        // Works like keepassGroupsProvider, but folders come from activity.loadMiveraFolders, and
        // one flow is cached per vault id.
        val miveraFoldersProvider = remember {
            { vaultId: Long ->
                val flow = miveraFolderFlows.getOrPut(vaultId) { MutableStateFlow(emptyList()) }
                // As with KeePass groups, an empty folder list causes a new load on each request
                // until a non-empty list has been stored.
                if (flow.value.isEmpty()) {
                    scope.launch {
                        flow.value = activity.loadMiveraFolders(vaultId)
                    }
                }
                flow
            }
        }

        // onConfirm clears pendingPasswordEntryId, so confirming here creates the passkey with no
        // link to a password entry. onCancel logs the cancellation, puts a
        // CreateCredentialCancellationException into the result intent with RESULT_OK, and
        // finishes the activity.
        PasskeyCreateScreen(
            site = initialSite,
            siteTitle = activity.formatSiteTitle(initialUser, initialSite),
            rpId = initialRpId,
            credential = initialCredential,
            keepassDatabases = keepassDatabases,
            miveraVaults = miveraVaults,
            selectedKeepassDatabaseId = selectedKeepassDatabaseId,
            selectedKeepassGroupPath = selectedKeepassGroupPath,
            onKeepassDatabaseSelected = { databaseId: Long? ->
                selectedKeepassDatabaseId = databaseId
                selectedKeepassGroupPath = null
                if (databaseId != null) {
                    // Choosing a KeePass database clears every other destination, so at most one
                    // kind of destination is set. For example, with vault 5 and folder "a"
                    // selected, choosing database 3 gives database 3, group null and vault null.
                    // Clearing the database to null leaves the other choices as they are.
                    selectedVaultId = null
                    selectedVaultFolderId = null
                    selectedCategoryId = null
                    selectedMiveraVaultId = null
                    selectedMiveraFolderId = null
                }
            },
            onKeepassGroupSelected = { groupPath: String? ->
                selectedKeepassGroupPath = groupPath
            },
            vaults = vaults,
            selectedVaultId = selectedVaultId,
            selectedVaultFolderId = selectedVaultFolderId,
            onVaultSelected = { vaultId: Long? ->
                selectedVaultId = vaultId
                selectedVaultFolderId = null
                if (vaultId != null) {
                    // Choosing a vault clears the KeePass, category and Mivera choices; its own
                    // folder was already reset above, whether or not vaultId is null.
                    selectedKeepassDatabaseId = null
                    selectedKeepassGroupPath = null
                    selectedCategoryId = null
                    selectedMiveraVaultId = null
                    selectedMiveraFolderId = null
                }
            },
            onVaultFolderSelected = { folderId: String? ->
                selectedVaultFolderId = folderId
            },
            selectedMiveraVaultId = selectedMiveraVaultId,
            selectedMiveraFolderId = selectedMiveraFolderId,
            onMiveraVaultSelected = { vaultId: Long? ->
                selectedMiveraVaultId = vaultId
                // The Mivera folder is reset on every change, including to null.
                selectedMiveraFolderId = null
                if (vaultId != null) {
                    // Only a non-null Mivera vault clears the KeePass, vault and category choices;
                    // clearing it to null keeps them.
                    selectedKeepassDatabaseId = null
                    selectedKeepassGroupPath = null
                    selectedVaultId = null
                    selectedVaultFolderId = null
                    selectedCategoryId = null
                }
            },
            onMiveraFolderSelected = { folderId: String? ->
                selectedMiveraFolderId = folderId
            },
            categories = categories,
            selectedCategoryId = selectedCategoryId,
            onCategorySelected = { categoryId: Long? ->
                selectedCategoryId = categoryId
                if (categoryId != null) {
                    // A non-null category clears all six KeePass, vault and Mivera fields; the
                    // category has no sub-choice to reset.
                    selectedKeepassDatabaseId = null
                    selectedKeepassGroupPath = null
                    selectedVaultId = null
                    selectedVaultFolderId = null
                    selectedMiveraVaultId = null
                    selectedMiveraFolderId = null
                }
            },
            keepassGroupsProvider = keepassGroupsProvider,
            miveraFoldersProvider = miveraFoldersProvider,
            onConfirm = {
                activity.pendingPasswordEntryId = null
                activity.pendingCategoryId = selectedCategoryId
                activity.pendingKeepassDatabaseId = selectedKeepassDatabaseId
                activity.pendingKeepassGroupPath = selectedKeepassGroupPath
                activity.pendingVaultId = selectedVaultId
                activity.pendingVaultFolderId = selectedVaultFolderId
                activity.pendingMiveraVaultId = selectedMiveraVaultId
                activity.pendingMiveraFolderId = selectedMiveraFolderId
                activity.proceedWithCreation()
            },
            onPickPassword = {
                showPasswordPicker = true
            },
            onCancel = {
                activity.auditLogger.log("PASSKEY_CREATE_CANCELLED", initialSite)
                val intent = Intent()
                PendingIntentHandler.setCreateCredentialException(
                    intent,
                    CreateCredentialCancellationException("User cancelled"),
                )
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            },
        )

        // Only entries that are neither deleted nor archived are listed. onSelect copies the
        // entry's storage target from activity.storageTargetFor into both the local states and the
        // pending fields, then proceeds with no confirm step. This is the only place where
        // pendingPasswordEntryId is set, and dismissing the sheet clears it.
        PasswordEntryPickerBottomSheet(
            show = showPasswordPicker,
            title = stringResource(ResourceIds.selectPassword),
            passwords = passwordList
                .filterNot { it.isDeleted || it.isArchived },
            selectedEntryId = activity.pendingPasswordEntryId,
            onSelect = { password: PasswordEntry ->
                val target = activity.storageTargetFor(password)
                activity.pendingPasswordEntryId = password.id
                selectedCategoryId = target.categoryId
                selectedKeepassDatabaseId = target.keepassDatabaseId
                selectedKeepassGroupPath = target.keepassGroupPath
                selectedVaultId = target.vaultId
                selectedVaultFolderId = target.vaultFolderId
                selectedMiveraVaultId = target.miveraVaultId
                selectedMiveraFolderId = target.miveraFolderId
                activity.pendingCategoryId = selectedCategoryId
                activity.pendingKeepassDatabaseId = selectedKeepassDatabaseId
                activity.pendingKeepassGroupPath = selectedKeepassGroupPath
                activity.pendingVaultId = selectedVaultId
                activity.pendingVaultFolderId = selectedVaultFolderId
                activity.pendingMiveraVaultId = selectedMiveraVaultId
                activity.pendingMiveraFolderId = selectedMiveraFolderId
                showPasswordPicker = false
                activity.proceedWithCreation()
            },
            onDismiss = {
                activity.pendingPasswordEntryId = null
                showPasswordPicker = false
            },
        )

        // The dialog is shown only while activity.showMasterPasswordDialog.value is true; the
        // activity sets that elsewhere, and this code only clears it.
        if (activity.showMasterPasswordDialog.value) {
            MasterPasswordDialog(
                onDismiss = {
                    activity.showMasterPasswordDialog.value = false
                    activity.masterPasswordError.value = false
                },
                onConfirm = { password: String ->
                    if (activity.securityManager.verifyMasterPassword(password)) {
                        // On a correct password, the error flag and the dialog are cleared before
                        // logging and calling createPasskey, so the dialog closes as creation
                        // starts, using the request JSON, rpId and user names the activity stored
                        // earlier.
                        activity.masterPasswordError.value = false
                        activity.showMasterPasswordDialog.value = false
                        activity.auditLogger.log("PASSKEY_CREATE_MASTER_PASSWORD_SUCCESS", activity.pendingRpId)
                        activity.recordEvent("master_password_success")
                        activity.createPasskey(
                            activity.pendingRequestJson,
                            activity.pendingRpId,
                            activity.pendingUserName,
                            activity.pendingUserDisplayName,
                        )
                    } else {
                        // On a wrong password, the dialog stays open with isError true; the
                        // failure is written to the audit log and recorded as an event with a
                        // fixed error type and message.
                        activity.masterPasswordError.value = true
                        activity.auditLogger.log("PASSKEY_CREATE_MASTER_PASSWORD_FAILED", activity.pendingRpId)
                        activity.recordEvent(
                            "master_password_failed",
                            errorType = "MasterPasswordVerificationFailed",
                            errorMessage = "Invalid master password",
                        )
                    }
                },
                isError = activity.masterPasswordError.value,
            )
        }
    }
}
