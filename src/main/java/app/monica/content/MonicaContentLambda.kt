/*
 * Draws the main screen as a composable lambda: the class implements (Composer, Int) -> Unit, so
 * Compose calls it with a composer and a bit mask of change flags. On each pass that is not
 * skipped, it builds one cached callback per navigation target, all driving the same
 * NavHostController, plus a clear-data callback that runs on the supplied coroutine scope. It then
 * hands these callbacks, together with the view models, search query and initial index, to
 * SimpleMainScreen. Several callbacks read or write the savedStateHandle of whichever back stack
 * entry is current when they run, not when they were built. The replace groups must open and close
 * in the same order on every pass, or the cached values would be matched to the wrong callbacks.
 */
package app.monica.content

import androidx.compose.runtime.Composer
import androidx.compose.runtime.cache
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavHostController
import app.navigation.Screen
import app.ui.SimpleMainScreen
import app.ui.screens.ItemCategory
import app.ui.compose
import app.vault.ItemRepository
import app.vault.PasswordSyncRepository
import app.vault2.BankCardViewModel
import app.vault2.BillingAddressViewModel
import app.vault2.DocumentViewModel
import app.vault2.LocalKeePassViewModel
import app.vault2.LocalVaultManager
import app.vault2.NoteViewModel
import app.vault2.PasskeyViewModel
import app.vault2.PasswordGeneratorViewModel
import app.vault2.PasswordViewModel
import app.vault2.SettingsViewModel
import app.vault2.SyncViewModel
import app.vault2.TotpViewModel
import crypto2.CryptoManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import raltatix.ru.monica.data.HistoryRepository

/**
 * Every constructor value is captured for the lifetime of the instance. The cached callbacks are
 * compared against these exact instances through changedInstance, so a new controller, scope or
 * repository only takes effect when a new instance of this class is composed with it.
 */
internal class MonicaContentLambda(
    private val passwordViewModel: PasswordViewModel,
    private val settingsViewModel: SettingsViewModel,
    private val totpViewModel: TotpViewModel,
    private val bankCardViewModel: BankCardViewModel,
    private val documentViewModel: DocumentViewModel,
    private val billingAddressViewModel: BillingAddressViewModel,
    private val passwordGeneratorViewModel: PasswordGeneratorViewModel,
    private val noteViewModel: NoteViewModel,
    private val syncViewModel: SyncViewModel,
    private val passkeyViewModel: PasskeyViewModel,
    private val localKeePassViewModel: LocalKeePassViewModel,
    private val localVaultManager: LocalVaultManager,
    private val cryptoManager: CryptoManager,
    private val navController: NavHostController,
    private val searchQuery: String?,
    private val coroutineScope: CoroutineScope,
    private val passwordSyncRepository: PasswordSyncRepository,
    private val itemRepository: ItemRepository,
    private val historyRepository: HistoryRepository,
    private val initialIndex: Int
) : (Composer, Int) -> Unit {

    /**
     * Compose calls this as the lambda body. It forwards both arguments unchanged, so the skip and
     * trace logic lives only in renderContent.
     */
    override fun invoke(composer: Composer, changed: Int) {
        renderContent(composer, changed)
    }

    fun renderContent(composer: Composer, changed: Int) {
        // Only the two lowest bits of changed are tested. If they equal 2 and the composer reports
        // it may skip, the previous output is kept and no callbacks are rebuilt. For example,
        // changed = 6 gives 6 and 3 = 2, so the group is skipped when skipping is allowed; changed
        // = 1 gives 1, so the body runs.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The trace call runs only while tracing is active, and it must be matched by the
            // traceEventEnd check at the end of this branch. Each check reads isTraceInProgress
            // separately, so both must stay in place.
            if (isTraceInProgress()) {
                traceEventStart(535021225, changed, -1, "raltatix.ru.monica.MonicaContent.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MainActivity.kt:965)")
            }
            // Each callback is cached in the composition and rebuilt only when a captured value changes.
            composer.startReplaceGroup(-1097382998)
            // With launchSingleTop, a repeated tap while this destination is already on top reuses
            // that entry instead of stacking a second copy. The id is forwarded to createRoute
            // unchanged, null included.
            val navigateToAddEditPassword = composer.cache(composer.changedInstance(navController)) {
                { id: Long? -> navController.navigate(Screen.AddEditPassword.createRoute(id)) { launchSingleTop = true } }
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(-1097375482)
            val navigateToAddEditTotp = composer.cache(composer.changedInstance(navController)) {
                { id: Long? -> navController.navigate(Screen.AddEditTotp.createRoute(id)) { launchSingleTop = true } }
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(-1097368024)
            val navigateToAddEditBankCard = composer.cache(composer.changedInstance(navController)) {
                { id: Long? -> navController.navigate(Screen.AddEditBankCard.createRoute(id)) { launchSingleTop = true } }
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(-1097360649)
            // This callback, and the other detail and settings navigations without a builder
            // block, omit launchSingleTop. Calling one twice in a row therefore pushes two back
            // stack entries for the same destination.
            val navigateToAddEditDocument = composer.cache(composer.changedInstance(navController)) {
                { id: Long? -> navController.navigate(Screen.AddEditDocument.createRoute(id)) }
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(-1097355615)
            val navigateToPasswordGenerator = composer.cache(composer.changedInstance(navController)) {
                { navController.navigate(Screen.PasswordGenerator.route) }
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(-1097348333)
            // The lookup runs against whatever entry is current at call time, so calling it after
            // a navigation reads a different entry's state.
            val readQrResult = composer.cache(composer.changedInstance(navController)) {
                {
                    // A missing entry or savedStateHandle yields null rather than throwing.
                    val qrResult = navController.currentBackStackEntry?.savedStateHandle?.get<String>("qr_result")
                }
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(-1097341116)
            val navigateToQrScanner = composer.cache(composer.changedInstance(navController)) {
                { navController.navigate(Screen.QrScanner.route) { launchSingleTop = true } }
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(-1097334786)
            val navigateToImportData = composer.cache(composer.changedInstance(navController)) {
                { navController.navigate(Screen.ImportData.route) }
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(-1097330565)
            val navigateToAddEditNote = composer.cache(composer.changedInstance(navController)) {
                { id: Long? -> navController.navigate(Screen.AddEditNote.createRoute(id)) }
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(-1097325437)
            val navigateToAddEditPasskey = composer.cache(composer.changedInstance(navController)) {
                { id: Long? -> navController.navigate(Screen.AddEditPasskey.createRoute(id)) }
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(-1097319865)
            val navigateToAddEditBillingAddress = composer.cache(composer.changedInstance(navController)) {
                { id: Long? -> navController.navigate(Screen.AddEditBillingAddress.createRoute(id)) }
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(-1097314428)
            // The route carries the enum constant's name string, not its ordinal. Renaming an
            // ItemCategory constant changes the argument that the create screen receives.
            val navigateToCreateItem = composer.cache(composer.changedInstance(navController)) {
                { initialType: ItemCategory -> navController.navigate(Screen.CreateItem.createRoute(initialType.name)) }
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(-1097307896)
            // If the entry or its savedStateHandle is null, the call does nothing and the pending data
            // is dropped without any signal to the caller.
            val storePendingDataOnOpen = composer.cache(composer.changedInstance(navController)) {
                { itemId: Long?, categoryId: Long?, categoryName: String?, groupId: Long?, groupName: String?, folderId: Long?, folderName: String? ->
                    val savedStateHandle = navController.currentBackStackEntry?.savedStateHandle
                    if (savedStateHandle != null) {
                        // The seven arguments go into PendingAddStorageDefaults in the same order
                        // they arrive, and any of them may be null.
                        storePendingNavigationData(savedStateHandle, PendingAddStorageDefaults(itemId, categoryId, categoryName, groupId, groupName, folderId, folderName))
                    }
                }
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(-1097278552)
            // The edit, copy and move variants have bodies identical to the open variant. They
            // differ only in which SimpleMainScreen parameter slot they fill, so all four write
            // the same defaults to the same current entry.
            val storePendingDataOnEdit = composer.cache(composer.changedInstance(navController)) {
                { itemId: Long?, categoryId: Long?, categoryName: String?, groupId: Long?, groupName: String?, folderId: Long?, folderName: String? ->
                    val savedStateHandle = navController.currentBackStackEntry?.savedStateHandle
                    if (savedStateHandle != null) {
                        storePendingNavigationData(savedStateHandle, PendingAddStorageDefaults(itemId, categoryId, categoryName, groupId, groupName, folderId, folderName))
                    }
                }
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(-1097249208)
            val storePendingDataOnCopy = composer.cache(composer.changedInstance(navController)) {
                { itemId: Long?, categoryId: Long?, categoryName: String?, groupId: Long?, groupName: String?, folderId: Long?, folderName: String? ->
                    val savedStateHandle = navController.currentBackStackEntry?.savedStateHandle
                    if (savedStateHandle != null) {
                        storePendingNavigationData(savedStateHandle, PendingAddStorageDefaults(itemId, categoryId, categoryName, groupId, groupName, folderId, folderName))
                    }
                }
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(-1097219800)
            val storePendingDataOnMove = composer.cache(composer.changedInstance(navController)) {
                { itemId: Long?, categoryId: Long?, categoryName: String?, groupId: Long?, groupName: String?, folderId: Long?, folderName: String? ->
                    val savedStateHandle = navController.currentBackStackEntry?.savedStateHandle
                    if (savedStateHandle != null) {
                        storePendingNavigationData(savedStateHandle, PendingAddStorageDefaults(itemId, categoryId, categoryName, groupId, groupName, folderId, folderName))
                    }
                }
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(-1097191258)
            // The branch is chosen by whether an id is given. A null id opens AddEntry, while id =
            // 42 opens EntryDetail.createRoute(42). Both use launchSingleTop, so repeated taps do
            // not stack duplicate entries.
            val navigateToAddOrEditEntry = composer.cache(composer.changedInstance(navController)) {
                { id: Long? ->
                    if (id == null) {
                        navController.navigate(Screen.AddEntry.createRoute()) { launchSingleTop = true }
                    } else {
                        navController.navigate(Screen.EntryDetail.createRoute(id)) { launchSingleTop = true }
                    }
                }
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(-1097175747)
            // Unlike the previous callback, both arguments are non-null here. The highlight text
            // is passed into EntryDetail.createRoute along with the id, so the detail screen
            // receives the query as part of its route.
            val navigateToEntryWithHighlight = composer.cache(composer.changedInstance(navController)) {
                { id: Long, highlightQuery: String ->
                    navController.navigate(Screen.EntryDetail.createRoute(id, highlightQuery)) { launchSingleTop = true }
                }
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(-1097167415)
            val navigateToTotpDetail = composer.cache(composer.changedInstance(navController)) {
                { id: Long -> navController.navigate(Screen.TotpDetail.createRoute(id)) { launchSingleTop = true } }
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(-1097159811)
            val navigateToNoteDetail = composer.cache(composer.changedInstance(navController)) {
                { id: Long -> navController.navigate(Screen.NoteDetail.createRoute(id)) }
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(-1097154549)
            // The route is a literal string rather than one built by Screen. It must match the
            // pattern under which the bank card detail destination is registered; for example, id
            // 7 yields "bank_card_detail/7".
            val navigateToBankCardDetail = composer.cache(composer.changedInstance(navController)) {
                { id: Long -> navController.navigate("bank_card_detail/$id") }
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(-1097149822)
            val navigateToDocumentDetail = composer.cache(composer.changedInstance(navController)) {
                { id: Long -> navController.navigate(Screen.DocumentDetail.createRoute(id)) }
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(-1097144186)
            val navigateToPasskeyDetail = composer.cache(composer.changedInstance(navController)) {
                { id: Long -> navController.navigate(Screen.PasskeyDetail.createRoute(id)) }
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(-1097138654)
            // This and the following settings entries navigate to a fixed route with no arguments.
            // Their cache keys still depend only on navController, so they are rebuilt only when
            // the controller instance changes.
            val navigateToSettings = composer.cache(composer.changedInstance(navController)) {
                { navController.navigate(Screen.Settings.route) }
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(-1097134172)
            val navigateToSecuritySettings = composer.cache(composer.changedInstance(navController)) {
                { navController.navigate(Screen.SecuritySettings.route) }
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(-1097129455)
            val navigateToExportData = composer.cache(composer.changedInstance(navController)) {
                { navController.navigate(Screen.ExportData.route) }
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(-1097124706)
            val navigateToSyncSettings = composer.cache(composer.changedInstance(navController)) {
                { navController.navigate(Screen.SyncSettings.route) }
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(-1097120604)
            val navigateToAutofillSettings = composer.cache(composer.changedInstance(navController)) {
                { navController.navigate(Screen.AutofillSettings.route) }
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(-1097116093)
            val navigateToChangeMasterPassword = composer.cache(composer.changedInstance(navController)) {
                { navController.navigate(Screen.ChangeMasterPassword.route) }
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(-1097111547)
            val navigateToAppearanceSettings = composer.cache(composer.changedInstance(navController)) {
                { navController.navigate(Screen.AppearanceSettings.route) }
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(-1097107128)
            val navigateToBackupSettings = composer.cache(composer.changedInstance(navController)) {
                { navController.navigate(Screen.BackupSettings.route) }
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(-1097102780)
            val navigateToMiveraSettings = composer.cache(composer.changedInstance(navController)) {
                { navController.navigate(Screen.MiveraSettings.route) }
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(-1097098203)
            val navigateToKeePassSettings = composer.cache(composer.changedInstance(navController)) {
                { navController.navigate(Screen.KeePassSettings.route) }
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(-1097093496)
            val navigateToWebDavSettings = composer.cache(composer.changedInstance(navController)) {
                { navController.navigate(Screen.WebDavSettings.route) }
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(-1097088961)
            val navigateToAbout = composer.cache(composer.changedInstance(navController)) {
                { navController.navigate(Screen.About.route) }
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(-1097082786)
            val navigateToPermissionSettings = composer.cache(composer.changedInstance(navController)) {
                { navController.navigate(Screen.PermissionSettings.route) }
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(-1097078230)
            val navigateToTrash = composer.cache(composer.changedInstance(navController)) {
                { navController.navigate(Screen.Trash.route) }
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(-1097073457)
            val navigateToNotificationSettings = composer.cache(composer.changedInstance(navController)) {
                { navController.navigate(Screen.NotificationSettings.route) }
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(-1097387236)
            val navigateToGeneratorHistory = composer.cache(composer.changedInstance(navController)) {
                { navController.navigate(Screen.GeneratorHistory.route) }
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(-1097068786)
            // Lock is the only fixed-target callback here that is built through createRoute() and
            // also uses launchSingleTop. A repeated lock request while the lock screen is on top
            // therefore does not stack a second copy.
            val navigateToLock = composer.cache(composer.changedInstance(navController)) {
                { navController.navigate(Screen.Lock.createRoute()) { launchSingleTop = true } }
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(-1097059309)
            // Each changedInstance call reads and updates its own remembered value, so all five
            // must run on every pass. The non-short-circuit or evaluates every operand, whereas ||
            // would stop at the first true result and skip the later checks. The cache is rebuilt
            // when any one of the five instances differs from the previous pass.
            val onClearAllData: (Boolean, Boolean, Boolean, Boolean, Boolean, Boolean) -> Unit = composer.cache(
                composer.changedInstance(coroutineScope) or composer.changedInstance(passwordSyncRepository) or
                    composer.changedInstance(itemRepository) or composer.changedInstance(historyRepository) or
                    composer.changedInstance(navController)
            ) {
                { passwords: Boolean, totp: Boolean, notes: Boolean, documents: Boolean, bankCards: Boolean, generatorHistory: Boolean ->
                    // Diagnostic text; it is built but not written anywhere.
                    val message = "onClearAllData called with options: passwords=$passwords, totp=$totp, notes=$notes, documents=$documents, bankCards=$bankCards, generatorHistory=$generatorHistory"
                    // launch returns at once, and the clearing runs on the given scope after this
                    // callback has finished. If that scope is cancelled, the clearing work stops
                    // with it.
                    coroutineScope.launch {
                        // The argument order differs from the callback's own parameter order,
                        // since notes moves after documents and bankCards, and the repositories
                        // sit between the flags. Edits here must follow clearData's parameter list
                        // position by position, because adjacent Boolean flags can be swapped
                        // without any compile error.
                        clearData(passwords, passwordSyncRepository, totp, documents, bankCards, notes, itemRepository, generatorHistory, historyRepository, navController)
                    }
                }
            }
            // Every startReplaceGroup above has its matching endReplaceGroup before the screen is
            // composed. Adding a callback means adding another start, cache and end triple in a
            // fixed position.
            composer.endReplaceGroup()
            // Arguments are positional, so this list must track SimpleMainScreen's parameter list
            // exactly. Two callback slots receive null.
            composer.compose { SimpleMainScreen(
                passwordViewModel, settingsViewModel, totpViewModel, bankCardViewModel, documentViewModel,
                billingAddressViewModel, passwordGeneratorViewModel, noteViewModel, syncViewModel, passkeyViewModel,
                localKeePassViewModel, localVaultManager, cryptoManager,
                navigateToAddEditPassword, navigateToAddEditTotp, navigateToAddEditBankCard, navigateToAddEditDocument,
                navigateToPasswordGenerator, searchQuery, readQrResult, navigateToQrScanner, navigateToImportData,
                navigateToAddEditNote, navigateToAddEditPasskey, navigateToAddEditBillingAddress, navigateToCreateItem,
                storePendingDataOnOpen, storePendingDataOnEdit, storePendingDataOnCopy, storePendingDataOnMove,
                navigateToAddOrEditEntry, navigateToEntryWithHighlight, null,
                navigateToTotpDetail, navigateToNoteDetail, navigateToBankCardDetail, navigateToDocumentDetail,
                navigateToPasskeyDetail, navigateToSettings, navigateToSecuritySettings, navigateToExportData,
                navigateToSyncSettings, navigateToAutofillSettings, navigateToChangeMasterPassword,
                navigateToAppearanceSettings, navigateToBackupSettings, navigateToMiveraSettings,
                navigateToKeePassSettings, navigateToWebDavSettings, navigateToAbout, navigateToPermissionSettings,
                navigateToTrash, navigateToNotificationSettings, navigateToGeneratorHistory, null, navigateToLock,
                onClearAllData, initialIndex
            ) { route -> navController.navigate(route) } }
            // This closes the trace section opened at the start of the branch. It is checked again
            // here rather than reusing the earlier result.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
