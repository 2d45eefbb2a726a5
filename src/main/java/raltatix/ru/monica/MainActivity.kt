/*
 * Builds the app's data objects and view models when the activity is created, starts the startup
 * loader in the lifecycle scope, and composes a themed UI that hands all of them to
 * PermissionRequestContent. MonicaContent declares the navigation graph, starting on the main or
 * lock route depending on the startup result. Two effects send the user back to the lock route:
 * one when the start had no valid session, one on each auto-lock event. Each route ties a Screen
 * to a body from app.monica.content or app.ui.screens through the private route helper, and
 * LockRoute and CardWalletRoute are route bodies written here. The activity shares three pieces of
 * state with the composed content: the nav controller, the startup result and the pending
 * permission callback.
 */
package raltatix.ru.monica

import android.content.Intent
import android.os.Bundle
import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.ui.CardWalletTabContent
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import app.ui.screens.AutofillSettingsV2Screen
import app.ui.screens.CategoryManagementScreen
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import app.base.BaseActivity
import app.monica.content.NoteDestination
import app.monica.content.MiveraVaultRoute
import app.monica.content.NoteDetailRoute
import app.monica.content.AddressDetailRoute
import app.monica.content.CardDestination
import app.monica.content.CardDetailRoute
import app.monica.content.ComposeRouteTwo
import app.monica.content.QrResultRoute
import app.monica.content.DocumentDetailRoute
import app.monica.content.DocumentDestination
import app.monica.content.EmptyStateRoute
import app.monica.content.NavigationContent
import app.monica.content.RouteContentWrapper
import app.monica.content.ViewModelScreen
import app.mivera.settings.MiveraSettingsScreen
import app.ui.screens.ExportDataScreen
import app.ui.screens.ImportHandler
import app.ui.screens.WebDavBackupScreen
import app.ui.screens.OneDriveBackupScreen
import database.WebDavViewModel
import mivera.MiveraSyncEntry
import app.monica.content.ComposeRouteFive
import app.monica.content.ComposeRouteFour
import app.monica.content.ComposeRouteOne
import app.monica.content.ComposeRouteThree
import app.monica.content.PasswordDetailRoute2
import app.monica.content.PermissionRequestContent
import app.monica.content.ScaffoldDestination
import app.monica.content.ScreenDestination
import app.monica.content.SkipPasswordRoute
import app.monica.content.StartupLoader
import app.monica.content.TabScreenContent
import app.navigation.Screen
import app.palette.AppTheme
import app.ui.components.PasswordVerificationContent
import app.ui.screens.PasskeyDetailScreen
import app.ui.screens.PasskeySettingsScreen
import app.ui.screens.GeneratorHistoryScreen
import app.ui.screens.HistoryViewModel
import app.ui.screens.PasswordDetailScreen
import app.ui.screens.TrashScreen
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
import app.vault2.TrashViewModel
import backup.BackupManager
import crypto2.CryptoManager
import kotlinx.coroutines.launch
import navigation.NavItem
import database.FingerprintAuthenticator
import raltatix.ru.monica.data.AppSettings
import raltatix.ru.monica.data.GeneratorPreferencesRepository
import raltatix.ru.monica.data.HistoryRepository
import raltatix.ru.monica.data.PasswordDatabase
import raltatix.ru.monica.data.ThemeMode
import security.AutoLockController
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import app.vault.OperationLogRepository
import app.ui.screens.TimelineScreen
import app.ui.screens.SecurityAnalysisScreen
import raltatix.ru.monica.data.dedup.DuplicateFinder
import screens.DuplicateFinderScreen
import viewmodel.DedupViewModel
import app.monica.content.DeleteScreenSlotO
import app.monica.content.DeleteScreenSlotR
import app.monica.content.RouteScaffoldContent
import app.monica.content.RouteActionContent
import app.monica.content.PlusActivationContent
import app.monica.content.BackButtonRoute
import app.monica.content.SecondaryNavContent
import app.ui.screens.ExtensionsScreen
import app.ui.screens.MasterPasswordLockingSettingsScreen
import app.monica.content.NavComposableLambda
import app.monica.content.AddressDestination
import app.monica.content.TotpEditRoute
import app.monica.content.TotpPickerRoute
import app.monica.content.PasswordRouteContent
import startup.StartupResult
import ui.TotpTargetSelectionScreen

/**
 * Owns the objects the graph needs and the two state holders that carry the startup result and
 * permission answers into composition.
 */
class MainActivity : BaseActivity() {

    /** The graph's controller, set once the content is composed. */
    lateinit var navController: NavHostController
        /**
         * Assigned from inside setContent on each composition of the theme block, so reading it
         * before the first composition throws UninitializedPropertyAccessException.
         */
        private set
    /**
     * Stays null until the startup loader finishes; because it is Compose state, setting it
     * recomposes whatever reads it.
     */
    private val startupResultState = mutableStateOf<StartupResult?>(null)
    /**
     * Holds the callback of the permission request in flight; a newer request replaces it, so only
     * the latest caller hears the answer.
     */
    private val permissionCallbackState = mutableStateOf<((Boolean) -> Unit)?>(null)

    // The result goes to the callback of the last request, which is cleared after one use.
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        permissionCallbackState.value?.invoke(granted)
        permissionCallbackState.value = null
    }

    /**
     * Everything is built again on each creation except the view models, which the
     * ViewModelProvider keeps in the activity's store across configuration changes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The same CryptoManager instance is later passed twice to the content, once in the
        // security manager slot and once in the crypto manager slot.
        val cryptoManager = CryptoManager(applicationContext)
        // One database instance supplies every DAO handed to the repositories below, so they all
        // work on the same tables.
        val database = PasswordDatabase.getDatabase(applicationContext)
        // The first eight DAOs are passed by position and must follow the constructor's parameter
        // order; the operation log DAO is passed by name.
        val passwordRepository = PasswordSyncRepository(
            database.passwordEntryDao(), database.categoryDao(), database.miveraFolderDao(), database.secureItemDao(),
            database.passkeyDao(), database.passwordArchiveSyncMetaDao(), database.passwordHistoryDao(), database.miveraSyncRawEntryRecordDao(),
            operationLogDao = database.operationLogDao(),
        )
        val itemRepository = ItemRepository(database.secureItemDao())
        // Only the two view models that need constructor arguments are built here; every other
        // class goes to AndroidViewModelFactory, which needs a constructor that takes nothing or
        // only the Application.
        val provider = ViewModelProvider(this, object : ViewModelProvider.AndroidViewModelFactory(application) {
            override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
                // The settings view model and the activity work from the same settingsManager,
                // which also feeds the theme in setContent.
                SettingsViewModel::class.java -> modelClass.cast(SettingsViewModel(settingsManager, itemRepository))
                PasswordGeneratorViewModel::class.java -> modelClass.cast(
                    PasswordGeneratorViewModel(GeneratorPreferencesRepository(applicationContext), HistoryRepository(applicationContext))
                )
                else -> super.create(modelClass)
            }!!
        })
        // Each lookup returns the instance already held in this activity's ViewModelStore if there
        // is one, so view model state survives rotation.
        val settingsViewModel = provider[SettingsViewModel::class.java]
        val passwordViewModel = provider[PasswordViewModel::class.java]
        val totpViewModel = provider[TotpViewModel::class.java]
        val bankCardViewModel = provider[BankCardViewModel::class.java]
        val documentViewModel = provider[DocumentViewModel::class.java]
        val noteViewModel = provider[NoteViewModel::class.java]
        val trashViewModel = provider[TrashViewModel::class.java]
        val generatorViewModel = provider[PasswordGeneratorViewModel::class.java]
        val passkeyViewModel = provider[PasskeyViewModel::class.java]
        val historyViewModel = provider[HistoryViewModel::class.java]
        // Tied to lifecycleScope, so its coroutines are cancelled when this activity is destroyed.
        val localVaultManager = LocalVaultManager(applicationContext, lifecycleScope)
        val syncViewModel = provider[SyncViewModel::class.java]
        val backupManager = BackupManager(applicationContext)
        val biometricAuthHelper = FingerprintAuthenticator(this)
        val autoLockController = AutoLockController()

        // The loader runs asynchronously while the UI is composed at once; until it finishes, the
        // content sees a null startup result.
        lifecycleScope.launch {
            startupResultState.value = StartupLoader(settingsManager, cryptoManager, this@MainActivity).invoke()
        }

        setContent {
            // AppSettings() is used until the flow first emits, so the first frame is drawn with
            // the default theme settings.
            val settings = settingsManager.settingsFlow.collectAsState(initial = AppSettings()).value
            AppTheme(
                darkTheme = when (settings.themeMode) {
                    ThemeMode.SYSTEM -> isSystemInDarkTheme()
                    ThemeMode.LIGHT -> false
                    ThemeMode.DARK -> true
                },
                dynamicColor = settings.dynamicColor,
                customPrimaryColor = settings.customPrimaryColor,
                customSecondaryColor = settings.customSecondaryColor,
                customTertiaryColor = settings.customTertiaryColor,
                customNeutralColor = settings.customNeutralColor,
                customNeutralVariantColor = settings.customNeutralVariantColor,
            ) {
                // remember keeps one controller across recompositions, so writing it to the field
                // again only stores the same object.
                val navController = rememberNavController().also { this@MainActivity.navController = it }
                // The launcher and both state holders are handed over so the content can start
                // permission requests and wait for the startup result itself.
                PermissionRequestContent(
                    navController, passwordViewModel, totpViewModel, bankCardViewModel, documentViewModel,
                    noteViewModel, trashViewModel, generatorViewModel, settingsViewModel, backupManager,
                    passkeyViewModel, historyViewModel, localVaultManager, syncViewModel, cryptoManager,
                    cryptoManager, biometricAuthHelper, database, autoLockController, passwordRepository,
                    permissionLauncher, startupResultState, permissionCallbackState,
                ).composeContent()
            }
        }
    }

    /**
     * The data task notification opens this activity with "data_task_result" and SINGLE_TOP; a
     * running activity gets it here and keeps it as its intent, like a fresh start would.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Without this, getIntent() would keep returning the intent that first created the
        // activity.
        setIntent(intent)
    }
}

/**
 * The app's screens in one graph. Each route registers its body from app/monica/content; a new
 * route is one [route] call in the builder below.
 */
@Composable
fun MonicaContent(
    navController: NavHostController,
    passwordViewModel: PasswordViewModel,
    totpViewModel: TotpViewModel,
    bankCardViewModel: BankCardViewModel,
    documentViewModel: DocumentViewModel,
    noteViewModel: NoteViewModel,
    trashViewModel: TrashViewModel,
    generatorViewModel: PasswordGeneratorViewModel,
    settingsViewModel: SettingsViewModel,
    backupManager: BackupManager,
    passkeyViewModel: PasskeyViewModel,
    historyViewModel: HistoryViewModel,
    localVaultManager: LocalVaultManager,
    syncViewModel: SyncViewModel,
    securityManager: CryptoManager,
    cryptoManager: CryptoManager,
    biometricAuthHelper: FingerprintAuthenticator,
    database: PasswordDatabase,
    autoLockController: AutoLockController,
    passwordRepository: PasswordSyncRepository,
    startupResult: StartupResult,
    onRequestPermission: (String, (Boolean) -> Unit) -> Unit,
) {
    // Created before NavHost, so every route below shares these two instances instead of getting
    // one per back stack entry.
    val billingAddressViewModel: BillingAddressViewModel = viewModel()
    val localKeePassViewModel: LocalKeePassViewModel = viewModel()
    val context = androidx.compose.ui.platform.LocalContext.current
    // Keyed on the database, so a new repository is built only if a different database instance
    // arrives.
    val itemRepository = remember(database) { ItemRepository(database.secureItemDao()) }
    val historyRepository = remember { HistoryRepository(context.applicationContext) }
    // A session still open (the activity was recreated) goes straight to the main screen; the
    // lock screen also serves the first run, where it sets the master password.
    val startDestination = remember { if (startupResult.sessionValid) Screen.Main.route else Screen.Lock.route }

    // A start with no key in memory (the process died and the activity came back from its saved
    // state) shows the lock screen over the restored screens; unlocking returns to them.
    LaunchedEffect(Unit) {
        // The route check stops a second lock screen from being pushed when the graph already
        // starts on it; launchSingleTop does the same when the lock route is on top.
        if (!startupResult.sessionValid && navController.currentDestination?.route != Screen.Lock.route) {
            navController.navigate(Screen.Lock.route) { launchSingleTop = true }
        }
    }

    // When the open session locks (auto-lock on resume), every screen is left for the lock screen.
    LaunchedEffect(autoLockController) {
        // Collects for as long as this composition lives and restarts only if a different
        // controller is passed.
        autoLockController.lockEvents.collect {
            // popUpTo(0) inclusive clears the whole back stack, so LockRoute then has no previous
            // entry and sends the user to tab 0 of the main screen after unlocking.
            navController.navigate(Screen.Lock.route) { popUpTo(0) { inclusive = true } }
        }
    }

    NavHost(navController = navController, startDestination = startDestination) {
        route(Screen.Lock) {
            LockRoute(cryptoManager, navController, startupResult)
        }
        // The tab argument is an index into the main screen's tabs and falls back to 0 when the
        // route carries none.
        route(Screen.Main, navArgument("tab") { type = NavType.IntType; defaultValue = 0 }) { entry ->
            with(
                TabScreenContent(
                    navController, passwordViewModel, settingsViewModel, totpViewModel, bankCardViewModel,
                    documentViewModel, billingAddressViewModel, generatorViewModel, noteViewModel, syncViewModel,
                    passkeyViewModel, localKeePassViewModel, localVaultManager, cryptoManager, passwordRepository,
                    itemRepository, historyRepository,
                )
            ) { buildContent(entry) }
        }
        // Both arguments are optional strings and arrive as null when the navigated route leaves
        // them out.
        route(
            Screen.AddEditPassword,
            navArgument("passwordId") { type = NavType.StringType; nullable = true },
            navArgument("initialType") { type = NavType.StringType; nullable = true },
        ) { entry ->
            PasswordDetailRoute2(
                navController, passwordViewModel, totpViewModel, bankCardViewModel, noteViewModel, localKeePassViewModel, localVaultManager,
            ).Content(this, entry)
        }
        route(Screen.PasswordDetail) { entry ->
            with(PasswordRouteContent(navController, passwordViewModel)) { renderContent(entry) }
        }
        route(Screen.GeneratorHistory) {
            // This route and most of those below use popBackStack as their back action, returning
            // to whichever screen opened them.
            GeneratorHistoryScreen(historyRepository) { navController.popBackStack() }
        }
        route(Screen.Trash) {
            TrashScreen(passwordViewModel, trashViewModel) { navController.popBackStack() }
        }
        route(Screen.CategoryManagement) {
            CategoryManagementScreen(passwordViewModel) { navController.popBackStack() }
        }
        route(Screen.SecurityQuestionsVerification) { entry ->
            ScreenDestination(cryptoManager, navController).renderScreen(this, entry)
        }
        // skipCurrentPassword defaults to false when the route does not set it.
        route(Screen.VerificationTarget, navArgument("skipCurrentPassword") { type = NavType.BoolType; defaultValue = false }) { entry ->
            SkipPasswordRoute(cryptoManager, navController).renderContent(this, entry)
        }
        route(Screen.AddEditBillingAddress, navArgument("addressId") { type = NavType.StringType; nullable = true }) { entry ->
            AddressDestination(billingAddressViewModel, navController).renderAddress(this, entry)
        }
        route(Screen.SecurityQuestionsSetup) { entry ->
            ScaffoldDestination(cryptoManager, navController).renderScaffold(this, entry)
        }
        route(Screen.AddEditTotp, navArgument("totpId") { type = NavType.StringType; nullable = true }) { entry ->
            TotpEditRoute(totpViewModel, navController, passwordViewModel, localKeePassViewModel).renderEditScreen(this, entry)
        }
        route(Screen.QrScanner) { entry ->
            with(QrResultRoute(navController)) { renderQrRoute(entry) }
        }
        route(Screen.TotpPicker) { entry ->
            TotpPickerRoute(settingsViewModel, navController).renderPickerRoute(this, entry)
        }
        route(Screen.TargetSelection) {
            // Read once on entering, from the saved state of the screen that opened this one; it
            // is null if there is no such entry or the key "totp_id" was never set there.
            val totpId = remember { navController.previousBackStackEntry?.savedStateHandle?.get<Long>("totp_id") }
            TotpTargetSelectionScreen(totpId, totpViewModel, passwordViewModel) { navController.popBackStack() }
        }
        route(Screen.AddEditNote, navArgument("noteId") { type = NavType.StringType; nullable = true }) { entry ->
            NoteDestination(navController, noteViewModel).renderNote(this, entry)
        }
        route(Screen.NoteDetail, navArgument("highlight") { type = NavType.StringType; nullable = true }) { entry ->
            NoteDetailRoute(noteViewModel, navController).Content(this, entry)
        }
        route(Screen.Settings) { entry ->
            NavComposableLambda(settingsViewModel, navController, passwordRepository, itemRepository, historyRepository).renderScreen(this, entry)
        }
        route(Screen.AutofillSettings) {
            AutofillSettingsV2Screen(navController::popBackStack, {}, {})
        }
        route(Screen.SecurityAnalysis) {
            // Starts from an empty list, so the screen first renders with no entries until the
            // repository's flow emits.
            val entries by passwordRepository.observeEntries().collectAsState(emptyList())
            // The decrypt function is passed as a reference, so the screen decides which stored
            // values to decrypt.
            SecurityAnalysisScreen(entries, cryptoManager::decryptDataIfMonicaCiphertext) { navController.popBackStack() }
        }
        route(Screen.DuplicateFinder) {
            // Inside a route, viewModel scopes the instance to this back stack entry, so it lives
            // until the route is popped and the initializer runs only once per entry.
            val dedupViewModel = viewModel { DedupViewModel(passwordRepository, database.customFieldDao(), DuplicateFinder(cryptoManager), cryptoManager::decryptDataIfMonicaCiphertext) }
            // Refreshes once each time the route enters composition, not on every recomposition.
            LaunchedEffect(Unit) { dedupViewModel.refresh() }
            DuplicateFinderScreen(dedupViewModel.state.collectAsState().value) { navController.popBackStack() }
        }
        route(Screen.Timeline) {
            // remember keeps one repository for this route instead of building a new one on every
            // recomposition.
            TimelineScreen(remember { OperationLogRepository(database.operationLogDao()) }) { navController.popBackStack() }
        }
        route(Screen.PermissionSettings) { entry ->
            with(BackButtonRoute(navController)) { renderBackRoute(entry) }
        }
        // SecondaryNavContent is called through its invoke operator with the animation scope and
        // the entry.
        route(Screen.LogDebug) { entry ->
            SecondaryNavContent(settingsViewModel, navController)(this, entry)
        }
        route(Screen.Extensions) {
            ExtensionsScreen(settingsViewModel) { navController.popBackStack() }
        }
        route(Screen.SecuritySettings) {
            MasterPasswordLockingSettingsScreen(settingsViewModel, biometricAuthHelper) { navController.popBackStack() }
        }
        route(Screen.Theme) { entry ->
            RouteScaffoldContent(settingsViewModel, navController).renderContent(this, entry)
        }
        route(Screen.ColorSchemes) { entry ->
            RouteActionContent(settingsViewModel, navController).renderContent(this, entry)
        }
        route(Screen.PageAdjustment) { entry ->
            with(DeleteScreenSlotO(settingsViewModel, navController)) { renderContent(entry) }
        }
        route(Screen.IconSettings) { entry ->
            with(DeleteScreenSlotR(settingsViewModel, navController)) { renderContent(entry) }
        }
        route(Screen.PlusActivation) { entry ->
            PlusActivationContent(navController, settingsViewModel).renderContent(this, entry)
        }
        route(Screen.KeePassSettings) { entry ->
            RouteContentWrapper(localKeePassViewModel, navController).renderContent(this, entry)
        }
        route(Screen.ExportData) {
            ExportDataScreen(backupManager, onBack = { navController.popBackStack() })
        }
        route(Screen.ImportData) { entry ->
            ViewModelScreen(itemRepository, passwordRepository, navController, ImportHandler(passwordRepository)).renderScreen(this, entry)
        }
        route(Screen.BackupSettings) {
            OneDriveBackupScreen(passwordRepository, itemRepository) { navController.popBackStack() }
        }
        route(Screen.CardWallet) {
            CardWalletRoute(bankCardViewModel, documentViewModel, billingAddressViewModel, passwordViewModel, navController)
        }
        route(Screen.WebDavBackup) {
            // Scoped to this back stack entry, so leaving the route discards the WebDav view
            // model.
            WebDavBackupScreen(viewModel<WebDavViewModel>(), onBack = { navController.popBackStack() })
        }
        route(Screen.MiveraSettings) {
            // This MiveraSyncEntry and the one in the send route are separate instances, because
            // each route's viewModel call is scoped to its own back stack entry.
            MiveraSettingsScreen(
                viewModel<MiveraSyncEntry>(),
                onBack = { navController.popBackStack() },
                onAddAccount = { navController.navigate(Screen.Vault.route) },
                onOpenSends = { navController.navigate("${Screen.Send.route}?vaultId=$it") },
            )
        }
        // Registered with composable directly because the vaultId query is not part of
        // Screen.Send.route; a route without it gets -1.
        composable("${Screen.Send.route}?vaultId={vaultId}", listOf(navArgument("vaultId") { type = NavType.LongType; defaultValue = -1L })) { entry ->
            MiveraVaultRoute(viewModel<MiveraSyncEntry>(), navController).Content(this, entry)
        }
        route(Screen.Vault) { entry ->
            NavigationContent(navController).renderContent(this, entry)
        }
        route(Screen.BankCardDetail) { entry ->
            CardDestination(bankCardViewModel, navController).renderCard(this, entry)
        }
        route(Screen.AddEditBankCard, navArgument("cardId") { type = NavType.StringType; nullable = true }) { entry ->
            CardDetailRoute(bankCardViewModel, navController).renderContent(this, entry)
        }
        route(Screen.AddEditDocument, navArgument("documentId") { type = NavType.StringType; nullable = true }) { entry ->
            DocumentDestination(documentViewModel, navController).renderDocument(this, entry)
        }
        route(Screen.DocumentDetail) { entry ->
            with(DocumentDetailRoute(documentViewModel, navController)) { buildScreen(entry) }
        }
        route(Screen.BillingAddressDetail) { entry ->
            with(AddressDetailRoute(billingAddressViewModel, navController)) { buildScreen(entry) }
        }
        route(Screen.MdbxLocalCreate) { entry ->
            with(EmptyStateRoute(localVaultManager, navController)) { buildScreen(entry) }
        }
        route(Screen.MdbxWebDavCreate) { entry ->
            ComposeRouteTwo(localVaultManager, navController).render(this, entry)
        }
        route(Screen.MdbxManager) { entry -> ComposeRouteOne(localVaultManager, navController).render(this, entry) }
        route(Screen.MdbxWebDavOpen) { entry -> ComposeRouteThree(localVaultManager, navController).render(this, entry) }
        route(Screen.MdbxOneDriveCreate) { entry -> ComposeRouteFour(localVaultManager, navController).render(this, entry) }
        route(Screen.MdbxOneDriveOpen) { entry -> ComposeRouteFive(localVaultManager, navController).render(this, entry) }
        // The id has no default and is not nullable, so every navigation here must carry it; the
        // arguments bundle is asserted non-null.
        route(Screen.PasskeyDetail, navArgument("passkeyId") { type = NavType.LongType }) { entry ->
            PasskeyDetailScreen(passkeyViewModel, passwordViewModel, entry.arguments!!.getLong("passkeyId"), navController::popBackStack)
        }
        route(Screen.PasskeyManagement) {
            val settings = settingsViewModel.settingsState.collectAsState().value
            PasskeySettingsScreen(passkeyViewModel, navController::popBackStack) {
                // Finds the passkey tab among the visible tabs in their saved order: with
                // PASSWORD, TOTP and PASSKEY all visible the index is 2, and with PASSKEY hidden
                // indexOf gives -1.
                val tab = NavItem.tabsOf(settings.bottomNavOrder, settings.bottomNavVisibility::isVisible).indexOf(NavItem.PASSKEY)
                // A hidden passkey tab falls back to tab 0, and the back stack is cleared so back
                // does not return here.
                navController.navigate(Screen.Main.createRoute(tab.coerceAtLeast(0))) { popUpTo(0) { inclusive = true } }
            }
        }
    }
}

/**
 * Forwards screen.route as the route pattern; an argument only gets a value from a navigated route
 * string if its name appears as a placeholder in that pattern, and otherwise its default applies.
 */
private fun NavGraphBuilder.route(
    screen: Screen,
    vararg arguments: NamedNavArgument,
    content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
) = composable(screen.route, arguments.toList(), content = content)

/**
 * The lock route: unlock with the master password (and biometrics when the settings enable them),
 * or, when none is set yet, create it. Both end on the main screen with the lock route popped.
 */
@Composable
private fun LockRoute(cryptoManager: CryptoManager, navController: NavHostController, startupResult: StartupResult) {
    // Checked once on first composition, so setting the password on this screen does not switch it
    // to unlock mode while it stays composed.
    val creating = remember { !cryptoManager.isMasterPasswordSet() }
    // Back never leaves the lock screen for the screens under it.
    val activity = LocalContext.current as? Activity
    // Sends the whole task to the background; if the context is not an Activity, back does
    // nothing.
    BackHandler { activity?.moveTaskToBack(true) }
    // The verify and set callbacks go straight to CryptoManager, so this screen keeps no password
    // state of its own.
    PasswordVerificationContent(
        isFlagEnabled = creating,
        isRequired = startupResult.biometricEnabled,
        iconIndex = startupResult.autoLockMinutes,
        onVerifyPassword = cryptoManager::verifyMasterPassword,
        onSetPassword = cryptoManager::setMasterPassword,
        onSuccess = {
            // Over restored screens (a start after the process died, or the lock action) unlocking
            // returns to them.
            if (navController.previousBackStackEntry != null) navController.popBackStack()
            else navController.navigate(Screen.Main.createRoute(0)) { popUpTo(0) { inclusive = true } }
        },
        onAction = if (creating) null else { { navController.navigate(Screen.SecurityQuestionsVerification.route) } },
    )
}

/** The card wallet opened from Settings: the wallet's list, each item opening its own screen. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun CardWalletRoute(
    bankCardViewModel: BankCardViewModel,
    documentViewModel: DocumentViewModel,
    billingAddressViewModel: BillingAddressViewModel,
    passwordViewModel: PasswordViewModel,
    navController: NavHostController,
) {
    // The scaffold's padding is applied to the content so the list starts below the top bar.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.settings_card_wallet)) },
                navigationIcon = {
                    IconButton(onClick = { navController.popBackStack() }) {
                        // Back pops this route, returning to Settings or whichever screen opened
                        // it.
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.navigateBack))
                    }
                },
            )
        },
    ) { padding ->
        Box(Modifier.padding(padding)) {
            // Each callback receives the id of the tapped item and opens that item's detail route,
            // in the order card, document, billing address.
            CardWalletTabContent(
                bankCardViewModel, documentViewModel, billingAddressViewModel, passwordViewModel,
                { navController.navigate(Screen.BankCardDetail.createRoute(it)) },
                { navController.navigate(Screen.DocumentDetail.createRoute(it)) },
                { navController.navigate(Screen.BillingAddressDetail.createRoute(it)) },
            )
        }
    }
}
