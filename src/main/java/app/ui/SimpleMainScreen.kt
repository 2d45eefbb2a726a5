package app.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationRail
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.filter.state.PresetFieldState
import app.filter.state.VaultV2PaneContent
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
import app.ui.screens.GeneratorScreen
import app.ui.screens.ItemCategory
import app.ui.screens.MiveraSendScreen
import app.ui.screens.NoteListPane
import app.ui.screens.PasskeyListScreen
import app.ui.screens.PasswordDetailScreen
import app.ui.screens.SettingsScreen
import app.navigation.Screen
import crypto2.CryptoManager
import navigation.NavItem
import navigation.labelResId
import raltatix.ru.monica.R
import viewmodel.SendViewModel

/**
 * The main screen: the tabs the settings make visible, in their stored order, with a bottom bar
 * (a rail on wide screens). [initialTab] indexes the visible tabs. The callbacks open the app's
 * other routes; the panes pass them on.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SimpleMainScreen(
    passwordViewModel: PasswordViewModel,
    settingsViewModel: SettingsViewModel,
    totpViewModel: TotpViewModel,
    bankCardViewModel: BankCardViewModel,
    documentViewModel: DocumentViewModel,
    billingAddressViewModel: BillingAddressViewModel,
    passwordGeneratorViewModel: PasswordGeneratorViewModel,
    noteViewModel: NoteViewModel,
    syncViewModel: SyncViewModel,
    passkeyViewModel: PasskeyViewModel,
    localKeePassViewModel: LocalKeePassViewModel,
    localVaultManager: LocalVaultManager,
    cryptoManager: CryptoManager,
    onNavigateToAddPassword: (Long?) -> Unit,
    onNavigateToAddTotp: (Long?) -> Unit,
    onNavigateToAddBankCard: (Long?) -> Unit,
    onNavigateToAddDocument: (Long?) -> Unit,
    onNavigateToPasswordGenerator: () -> Unit,
    qrResult: String?,
    onReadQrResult: () -> Unit,
    onNavigateToQrScanner: () -> Unit,
    onNavigateToImportData: () -> Unit,
    onNavigateToAddNote: (Long?) -> Unit,
    onNavigateToAddPasskey: (Long?) -> Unit,
    onNavigateToAddBillingAddress: (Long?) -> Unit,
    onNavigateToCreateItem: (ItemCategory) -> Unit,
    onStorePendingOpen: (Long?, Long?, String?, Long?, String?, Long?, String?) -> Unit,
    onStorePendingEdit: (Long?, Long?, String?, Long?, String?, Long?, String?) -> Unit,
    onStorePendingCopy: (Long?, Long?, String?, Long?, String?, Long?, String?) -> Unit,
    onStorePendingMove: (Long?, Long?, String?, Long?, String?, Long?, String?) -> Unit,
    onNavigateToNote: (Long?) -> Unit,
    onNavigateToNoteWithHighlight: (Long, String) -> Unit,
    onSendNote: ((Long) -> Unit)?,
    onNavigateToTotpDetail: (Long) -> Unit,
    onNavigateToNoteDetail: (Long) -> Unit,
    onNavigateToBankCardDetail: (Long) -> Unit,
    onNavigateToDocumentDetail: (Long) -> Unit,
    onNavigateToPasskeyDetail: (Long) -> Unit,
    onNavigateToSettings: () -> Unit,
    onNavigateToSecuritySettings: () -> Unit,
    onNavigateToExportData: () -> Unit,
    onNavigateToSyncSettings: () -> Unit,
    onNavigateToAutofillSettings: () -> Unit,
    onNavigateToChangeMasterPassword: () -> Unit,
    onNavigateToAppearanceSettings: () -> Unit,
    onNavigateToBackupSettings: () -> Unit,
    onNavigateToMiveraSettings: () -> Unit,
    onNavigateToKeePassSettings: () -> Unit,
    onNavigateToWebDavSettings: () -> Unit,
    onNavigateToAbout: () -> Unit,
    onNavigateToPermissionSettings: () -> Unit,
    onNavigateToTrash: () -> Unit,
    onNavigateToNotificationSettings: () -> Unit,
    onNavigateToGeneratorHistory: () -> Unit,
    onOpenExtra: (() -> Unit)?,
    onNavigateToLock: () -> Unit,
    onClearAllData: (Boolean, Boolean, Boolean, Boolean, Boolean, Boolean) -> Unit,
    initialTab: Int,
    onNavigateToRoute: (String) -> Unit = {},
) {
    val settings = settingsViewModel.settingsState.collectAsState().value
    val tabs = NavItem.tabsOf(settings.bottomNavOrder, settings.bottomNavVisibility::isVisible)
    val selectedState = rememberSaveable { mutableStateOf(tabs.getOrElse(initialTab) { tabs.first() }.key) }
    // A tab hidden in the settings while selected gives way to the first tab.
    val selectedItem = tabs.firstOrNull { it.key == selectedState.value } ?: tabs.first()
    val useRail = LocalConfiguration.current.screenWidthDp >= 600

    Row(Modifier.fillMaxSize()) {
        if (useRail) {
            NavigationRail {
                with(NavigationRailItems(0.dp, 0.dp, tabs, selectedItem, selectedState)) { RenderRailItems() }
            }
        }
        Scaffold(
            modifier = Modifier.weight(1f),
            topBar = {
                TopAppBar(
                    title = { Text(stringResource(selectedItem.labelResId())) },
                    actions = { IconButton(onClick = onNavigateToLock) { Icon(Icons.Default.Lock, contentDescription = stringResource(R.string.lock_app)) } },
                )
            },
            bottomBar = {
                if (!useRail) {
                    NavigationBar {
                        with(NavigationBarItems(tabs, selectedItem, selectedState)) { RenderItems() }
                    }
                }
            },
            floatingActionButton = {
                val onAdd = when (selectedItem) {
                    NavItem.AUTHENTICATOR -> { { onNavigateToAddTotp(null) } }
                    NavItem.NOTES -> { { onNavigateToAddNote(null) } }
                    else -> null
                }
                if (selectedItem == NavItem.CARD_WALLET) {
                    CardWalletAddButton({ onNavigateToAddBankCard(null) }, { onNavigateToAddDocument(null) }, { onNavigateToAddBillingAddress(null) })
                }
                if (onAdd != null) {
                    FloatingActionButton(onClick = onAdd) { Icon(Icons.Default.Add, contentDescription = stringResource(R.string.add)) }
                }
            },
        ) { padding ->
            Box(Modifier.fillMaxSize().padding(padding)) {
                MainTabPane(
                    selectedItem, totpViewModel, noteViewModel, onNavigateToAddTotp, onNavigateToNoteDetail, passkeyViewModel,
                    onNavigateToPasskeyDetail, passwordViewModel, onNavigateToAddPassword,
                    passwordGeneratorViewModel, onNavigateToGeneratorHistory, settingsViewModel,
                    onNavigateToTotpDetail, onNavigateToBankCardDetail, onNavigateToDocumentDetail,
                    settingsPane = {
                        // Two panes on wide screens: the settings list, and the detail placeholder beside it.
                        Row(Modifier.fillMaxSize()) {
                            Box(Modifier.weight(1f)) {
                                SettingsScreen(
                                    settingsViewModel, null,
                                    onNavigateToTheme = onNavigateToAppearanceSettings,
                                    onNavigateToCategoryManagement = { onNavigateToRoute(Screen.CategoryManagement.route) },
                                    onNavigateToAutofill = onNavigateToAutofillSettings,
                                    onNavigateToWebDav = onNavigateToWebDavSettings,
                                    onNavigateToSecurityAnalysis = { onNavigateToRoute(Screen.SecurityAnalysis.route) },
                                    onNavigateToDuplicateFinder = { onNavigateToRoute(Screen.DuplicateFinder.route) },
                                    onNavigateToTimeline = { onNavigateToRoute(Screen.Timeline.route) },
                                    onNavigateToTrash = onNavigateToTrash,
                                    onNavigateToPasskeyManagement = { onNavigateToRoute(Screen.PasskeyManagement.route) },
                                    onNavigateToCardWallet = { onNavigateToRoute(Screen.CardWallet.route) },
                                    onNavigateToGeneratorHistory = onNavigateToGeneratorHistory,
                                    onNavigateToLogDebug = { onNavigateToRoute(Screen.LogDebug.route) },
                                    onNavigateToBackupRestore = onNavigateToBackupSettings,
                                    onNavigateToLocalKeychain = { onNavigateToRoute(Screen.LocalKeychain.route) },
                                    onNavigateToRepositories = onNavigateToKeePassSettings,
                                    onNavigateToPageAdjustment = { onNavigateToRoute(Screen.PageAdjustment.route) },
                                    onNavigateToIconSettings = { onNavigateToRoute(Screen.IconSettings.route) },
                                    onNavigateToPlus = { onNavigateToRoute(Screen.PlusActivation.route) },
                                    onNavigateToPermissions = onNavigateToPermissionSettings,
                                    onNavigateToExtensions = { onNavigateToRoute(Screen.Extensions.route) },
                                    onNavigateToSecuritySettings = onNavigateToSecuritySettings,
                                    onClearAllData = onClearAllData,
                                    onNavigateToExportData = onNavigateToExportData,
                                    onNavigateToImportData = onNavigateToImportData,
                                    onNavigateToMiveraSettings = onNavigateToMiveraSettings,
                                    onNavigateToChangeMasterPassword = onNavigateToChangeMasterPassword,
                                    onNavigateToSecurityQuestions = { onNavigateToRoute(Screen.SecurityQuestionsSetup.route) },
                                )
                            }
                            if (useRail) Box(Modifier.weight(1f)) { SettingsTabComposables.lambda1(this) }
                        }
                    },
                ) { CardWalletTabContent(bankCardViewModel, documentViewModel, billingAddressViewModel, passwordViewModel, onNavigateToBankCardDetail, onNavigateToDocumentDetail, onNavigateToAddBillingAddress) }
            }
        }
    }
}

internal fun setSelectedTab(selectedState: MutableState<String>, key: String) {
    selectedState.value = key
}

/** A tab's pane; a pane that isn't in the build shows its own empty state where it has one. */
@Composable
private fun MainTabPane(
    item: NavItem,
    totpViewModel: TotpViewModel,
    noteViewModel: NoteViewModel,
    onEditTotp: (Long?) -> Unit,
    onOpenNote: (Long) -> Unit,
    passkeyViewModel: PasskeyViewModel,
    onNavigateToPasskeyDetail: (Long) -> Unit,
    passwordViewModel: PasswordViewModel,
    onNavigateToAddPassword: (Long?) -> Unit,
    passwordGeneratorViewModel: PasswordGeneratorViewModel,
    onNavigateToGeneratorHistory: () -> Unit,
    settingsViewModel: SettingsViewModel,
    onNavigateToTotpDetail: (Long) -> Unit,
    onNavigateToBankCardDetail: (Long) -> Unit,
    onNavigateToDocumentDetail: (Long) -> Unit,
    settingsPane: @Composable () -> Unit,
    cardWalletPane: @Composable () -> Unit,
) {
    when (item) {
        NavItem.VAULT_V2 -> VaultPane(
            passwordViewModel, passkeyViewModel, onNavigateToAddPassword, onNavigateToTotpDetail,
            onOpenNote, onNavigateToBankCardDetail, onNavigateToDocumentDetail, onNavigateToPasskeyDetail,
        )
        NavItem.AUTHENTICATOR -> TotpListContent(totpViewModel, onEdit = onEditTotp)
        NavItem.PASSWORDS -> PasswordPane(passwordViewModel, settingsViewModel, onNavigateToAddPassword)
        NavItem.CARD_WALLET -> cardWalletPane()
        NavItem.NOTES -> NoteListPane(noteViewModel, onNoteClick = onOpenNote)
        NavItem.PASSKEY -> PasskeyListScreen(passkeyViewModel, onNavigateToPasskeyDetail)
        NavItem.GENERATOR -> GeneratorScreen(passwordGeneratorViewModel, onNavigateToGeneratorHistory)
        NavItem.SEND -> MiveraSendScreen(viewModel<SendViewModel>())
        NavItem.SETTINGS -> settingsPane()
        else -> Unit
    }
}

@Composable
internal fun PaneEmptyState(textRes: Int) {
    Column(
        Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            stringResource(textRes),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyLarge,
        )
    }
}

/** The password tab: the list, or the detail of the entry opened from it in place. */
@Composable
private fun PasswordPane(passwordViewModel: PasswordViewModel, settingsViewModel: SettingsViewModel, onNavigateToAddPassword: (Long?) -> Unit) {
    val paneState = rememberSaveable { mutableStateOf(PasswordPaneUiState()) }
    val selectedId = paneState.value.selectedPasswordId
    if (selectedId == null) {
        PasswordListPane(passwordViewModel, settingsViewModel, { paneState.value = PasswordPaneUiState(selectedPasswordId = it) }, { onNavigateToAddPassword(null) })
    } else {
        BackHandler { paneState.value = PasswordPaneUiState() }
        PasswordDetailScreen(passwordViewModel, selectedId, { paneState.value = PasswordPaneUiState() }, { onNavigateToAddPassword(it) })
    }
}

/** The vault tab: all entries; a password opens in place, the other kinds on their own routes. */
@Composable
private fun VaultPane(
    passwordViewModel: PasswordViewModel,
    passkeyViewModel: PasskeyViewModel,
    onNavigateToAddPassword: (Long?) -> Unit,
    onNavigateToTotpDetail: (Long) -> Unit,
    onNavigateToNoteDetail: (Long) -> Unit,
    onNavigateToBankCardDetail: (Long) -> Unit,
    onNavigateToDocumentDetail: (Long) -> Unit,
    onNavigateToPasskeyDetail: (Long) -> Unit,
) {
    val paneState = rememberSaveable { mutableStateOf(PasswordPaneUiState()) }
    val selectedId = paneState.value.selectedPasswordId
    if (selectedId != null) {
        BackHandler { paneState.value = PasswordPaneUiState() }
        PasswordDetailScreen(passwordViewModel, selectedId, { paneState.value = PasswordPaneUiState() }, { onNavigateToAddPassword(it) })
        return
    }
    VaultV2PaneContent(passwordViewModel, passkeyViewModel) { item ->
        val id = item.passwordEntry?.id ?: item.secureItem?.id ?: item.passkeyEntry?.id ?: return@VaultV2PaneContent
        when (item.type) {
            PresetFieldState.PASSWORD -> paneState.value = PasswordPaneUiState(selectedPasswordId = id)
            PresetFieldState.TOTP -> onNavigateToTotpDetail(id)
            PresetFieldState.NOTE -> onNavigateToNoteDetail(id)
            PresetFieldState.BANK_CARD, PresetFieldState.PAYMENT_ACCOUNT -> onNavigateToBankCardDetail(id)
            PresetFieldState.DOCUMENT, PresetFieldState.BILLING_ADDRESS -> onNavigateToDocumentDetail(id)
            PresetFieldState.PASSKEY -> onNavigateToPasskeyDetail(id)
        }
    }
}
