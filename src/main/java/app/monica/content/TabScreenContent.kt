/*
 * Renders the main tabbed content for a back stack entry. buildContent reads the starting tab and
 * any QR result left by the previous entry, and it creates a coroutine scope bound to this
 * composition. It then exposes the current AnimatedContentScope through a composition local before
 * composing MonicaContentLambda with every view model and repository held here.
 */
package app.monica.content

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberCoroutineScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.ui.PlatformStateHolders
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
import raltatix.ru.monica.data.HistoryRepository

/**
 * 标签页内容
 */
class TabScreenContent(
    private val navController: NavHostController,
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
    private val passwordSyncRepository: PasswordSyncRepository,
    private val itemRepository: ItemRepository,
    private val historyRepository: HistoryRepository,
) {
    /**
     * Builds the tab screen for one back stack entry. The view models and repositories are
     * passed through unchanged.
     */
    @Composable
    fun AnimatedContentScope.buildContent(backStackEntry: NavBackStackEntry) {
        // Bundle.getInt already returns 0 for a missing key, so the fallback only matters when the
        // entry has no arguments at all. In either case the first tab, index 0, is selected.
        val initialTab = backStackEntry.arguments?.getInt("tab") ?: 0
        // The scope is cancelled when this destination leaves the composition, so work launched in
        // it cannot outlive the screen.
        val scope = rememberCoroutineScope()
        // This is null when there is no previous entry or when that entry never stored
        // "qr_result". The value is only read here, not cleared.
        val qrResult = navController.previousBackStackEntry?.savedStateHandle?.get<String>("qr_result")
        // 向子组件提供当前的 AnimatedContentScope
        CompositionLocalProvider(PlatformStateHolders.getLazyState() provides this@buildContent) {
            // The returned function is invoked at once with the current composer and a zero
            // argument, so its content is composed inside the provider above. The arguments are
            // positional and must stay in this order.
            MonicaContentLambda(
                passwordViewModel, settingsViewModel, totpViewModel, bankCardViewModel, documentViewModel,
                billingAddressViewModel, passwordGeneratorViewModel, noteViewModel, syncViewModel, passkeyViewModel,
                localKeePassViewModel, localVaultManager, cryptoManager, navController, qrResult,
                scope,
                passwordSyncRepository,
                itemRepository,
                historyRepository,
                initialTab
            )(currentComposer, 0)
        }
    }
}
