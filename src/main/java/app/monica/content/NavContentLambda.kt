/*
 * Turns each settings screen callback into either a navigation call on the shared controller or
 * repository deletions launched in the given scope. Content passes lambdas to SettingsScreen. Most
 * of them navigate straight to a route, while a few go through private helpers that set navigation
 * options. The theme, category management and autofill routes open with launchSingleTop only. The
 * repositories route also pops any existing copy of itself first. Deletions run in the caller's
 * scope, so they continue after the callback returns.
 */
package app.monica.content

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import app.navigation.Screen
import app.ui.screens.SettingsScreen
import app.vault.ItemRepository
import app.vault.PasswordSyncRepository
import app.vault2.SettingsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import raltatix.ru.monica.data.HistoryRepository
import raltatix.ru.monica.data.EntryType

/**
 * Keeps only what it is given and creates no state of its own, so building a new instance on each
 * composition costs just the object.
 */
class NavContentLambda(
    private val viewModel: SettingsViewModel,
    private val navController: NavHostController,
    private val scope: CoroutineScope,
    private val passwordRepo: PasswordSyncRepository,
    private val itemRepo: ItemRepository,
    private val historyRepo: HistoryRepository
) {

    @Composable
    fun Content() {
        // Every callback reads the controller and repositories from constructor fields when it
        // fires; the six booleans from onClearAllData are forwarded by name to clearAllData.
        SettingsScreen(
            viewModel = viewModel,
            onBack = { navigateBack(navController) },
            onNavigateToTheme = { navigateToRouteWithArg(navController) },
            onNavigateToCategoryManagement = { navigateToCategoryManagement(navController) },
            onNavigateToAutofill = { navigateAndPopUp(navController) },
            onNavigateToWebDav = { navigateToWebDav(navController) },
            onNavigateToSecurityAnalysis = { navigateToSecurityAnalysis(navController) },
            onNavigateToDuplicateFinder = { navController.navigate(Screen.DuplicateFinder.route) },
            onNavigateToTimeline = { navigateToTimeline(navController) },
            onNavigateToTrash = { navigateToTrash(navController) },
            onNavigateToPasskeyManagement = { navigateToPasskeyManagement(navController) },
            onNavigateToPinsLinks = { navigateToPinsLinks(navController) },
            onNavigateToCardWallet = { navigateToCardWallet(navController) },
            onNavigateToGeneratorHistory = { navigateToGeneratorHistory(navController) },
            onNavigateToLogDebug = { navigateToLogDebug(navController) },
            onNavigateToBackupRestore = { navigateToBackupRestore(navController) },
            onNavigateToLocalKeychain = { navigateToLocalKeychain(navController) },
            onNavigateToRepositories = { navigateToRouteAndPopUp(navController) },
            onNavigateToPageAdjustment = { navController.navigate(Screen.PageAdjustment.route) },
            onNavigateToIconSettings = { navController.navigate(Screen.IconSettings.route) },
            onNavigateToPlus = { navController.navigate(Screen.PlusActivation.route) },
            onNavigateToPermissions = { navController.navigate(Screen.PermissionSettings.route) },
            onNavigateToExtensions = { navController.navigate(Screen.Extensions.route) },
            onNavigateToSecuritySettings = { navController.navigate(Screen.SecuritySettings.route) },
            onNavigateToExportData = { navController.navigate(Screen.ExportData.route) },
            onNavigateToImportData = { navController.navigate(Screen.ImportData.route) },
            onNavigateToMiveraSettings = { navController.navigate(Screen.MiveraSettings.route) },
            onNavigateToChangeMasterPassword = { navController.navigate(Screen.ChangeMasterPassword.route) },
            onNavigateToSecurityQuestions = { navController.navigate(Screen.SecurityQuestionsSetup.route) },
            onClearAllData = { passwords, totp, notes, documents, bankCards, generatorHistory ->
                clearAllData(
                    scope = scope,
                    passwordRepo = passwordRepo,
                    itemRepo = itemRepo,
                    historyRepo = historyRepo,
                    navController = navController,
                    passwords = passwords,
                    totp = totp,
                    notes = notes,
                    documents = documents,
                    bankCards = bankCards,
                    generatorHistory = generatorHistory,
                )
            }
        )
    }

    private fun navigateBack(navController: NavHostController) {
        // The result of popBackStack is discarded, so this callback does nothing more whether or
        // not an entry was popped.
        navController.popBackStack()
    }

    private fun navigateAndPopUp(navController: NavHostController) {
        // With launchSingleTop, a tap while autofill is already the top entry reuses that entry
        // instead of stacking a second one; no entries are popped.
        navController.navigate(Screen.Autofill.createRoute()) { singleTopNavigation() }
    }

    private fun NavOptionsBuilder.singleTopNavigation() {
        launchSingleTop = true
    }

    private fun navigateToWebDav(navController: NavHostController) {
        navController.navigate(Screen.WebDav.createRoute())
    }

    private fun navigateToSecurityAnalysis(navController: NavHostController) {
        navController.navigate(Screen.SecurityAnalysis.createRoute())
    }

    private fun navigateToTimeline(navController: NavHostController) {
        navController.navigate(Screen.Timeline.createRoute())
    }

    private fun navigateToTrash(navController: NavHostController) {
        navController.navigate(Screen.Trash.createRoute())
    }

    private fun navigateToPasskeyManagement(navController: NavHostController) {
        navController.navigate(Screen.PasskeyManagement.createRoute())
    }

    private fun navigateToPinsLinks(navController: NavHostController) {
        navController.navigate(Screen.PinsLinks.createRoute())
    }

    private fun navigateToCardWallet(navController: NavHostController) {
        navController.navigate(Screen.CardWallet.createRoute())
    }

    private fun navigateToGeneratorHistory(navController: NavHostController) {
        navController.navigate(Screen.GeneratorHistory.createRoute())
    }

    private fun navigateToLogDebug(navController: NavHostController) {
        navController.navigate(Screen.LogDebug.createRoute())
    }

    private fun navigateToBackupRestore(navController: NavHostController) {
        navController.navigate(Screen.BackupRestore.createRoute())
    }

    private fun navigateToLocalKeychain(navController: NavHostController) {
        navController.navigate(Screen.LocalKeychain.createRoute())
    }

    private fun navigateToRouteAndPopUp(navController: NavHostController) {
        // Example: with back stack Main, Repositories, Settings, the inclusive pop removes
        // Repositories and Settings, and then a fresh Repositories is pushed, giving Main,
        // Repositories. If Repositories is not on the stack, nothing is popped.
        navController.navigate(Screen.Repositories.createRoute()) {
            singleTopPopUpNavigation()
        }
    }

    private fun NavOptionsBuilder.singleTopPopUpNavigation() {
        // Inclusive means the matched Repositories entry itself is removed too, not only the
        // entries above it.
        popUpTo(Screen.Repositories.createRoute()) { popUpToInclusive() }
        launchSingleTop = true
    }

    private fun PopUpToBuilder.popUpToInclusive() {
        inclusive = true
    }

    private fun navigateToRouteWithArg(navController: NavHostController) {
        // Theme opens without popping anything; launchSingleTop keeps a single copy if it is
        // already the top entry.
        navController.navigate(Screen.Theme.createRoute()) {
            singleTopThemeNavigation()
        }
    }

    private fun NavOptionsBuilder.singleTopThemeNavigation() {
        launchSingleTop = true
    }

    private fun navigateToCategoryManagement(navController: NavHostController) {
        navController.navigate(Screen.CategoryManagement.createRoute()) {
            singleTopCategoryNavigation()
        }
    }

    private fun NavOptionsBuilder.singleTopCategoryNavigation() {
        launchSingleTop = true
    }

    /**
     * Launches one coroutine that runs the chosen deletions in sequence and returns at once; if a
     * deletion throws, the ones after it in that coroutine do not run.
     */
    private fun clearAllData(
        scope: CoroutineScope,
        passwordRepo: PasswordSyncRepository,
        itemRepo: ItemRepository,
        historyRepo: HistoryRepository,
        navController: NavHostController,
        passwords: Boolean,
        totp: Boolean,
        notes: Boolean,
        documents: Boolean,
        bankCards: Boolean,
        generatorHistory: Boolean
    ) {
        // Summary of the chosen options; built but not written anywhere
        "onClearAllData called with options: passwords=$passwords, totp=$totp, notes=$notes, documents=$documents, bankCards=$bankCards, generatorHistory=$generatorHistory"
        // The work runs in this order: passwords, TOTP, documents, bank cards, notes, then
        // generator history, which differs from the parameter order. A false flag skips only its
        // own step.
        scope.launch {
            if (passwords) {
                // Passwords go through PasswordSyncRepository, while the other item kinds share
                // ItemRepository keyed by EntryType.
                passwordRepo.deleteAllEntries()
            }
            if (totp) {
                // Each item kind makes a separate deleteAllByLocalIds call with its own EntryType,
                // so clearing TOTP leaves documents, cards and notes alone.
                itemRepo.deleteAllByLocalIds(EntryType.TOTP)
            }
            if (documents) {
                itemRepo.deleteAllByLocalIds(EntryType.DOCUMENT)
            }
            if (bankCards) {
                itemRepo.deleteAllByLocalIds(EntryType.BANK_CARD)
            }
            if (notes) {
                itemRepo.deleteAllByLocalIds(EntryType.NOTE)
            }
            if (generatorHistory) {
                // Generator history lives in its own repository and is cleared last.
                historyRepo.deleteAll()
            }
        }
    }
}
